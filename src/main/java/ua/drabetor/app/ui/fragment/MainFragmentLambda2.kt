/*
 * Packs the current filter as a Bundle under "filterBundle" and delivers it by calling the target
 * fragment's onActivityResult directly, then leaves this screen. Without a target fragment, the
 * click does nothing.
 */
package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.view.View

/**
 * Applies the subcategory filter: hands the filter to the screen that opened the subcategories
 * (request code 1) and goes back.
 */
class MainFragmentLambda2(private val fragment: SubCategoryFilterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.targetFragment?.run {
            val data = Intent(fragment.context, SubCategoryFilterFragment::class.java)
            data.putExtra("filterBundle", fragment.filter.toBundle())
            onActivityResult(1, ACTION_APPLY_FILTER, data)
            fragment.toBackStack()
        }
    }
}
