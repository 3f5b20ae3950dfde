package ua.drabetor.app.ui.fragment

import android.view.View
import ua.drabetor.app.model.category.Category

class SubCategoryFilterClickListener(
    private val fragment: SubCategoryFilterFragment,
    private val subcategories: List<Category>
) : View.OnClickListener {

    // Clears the selected subcategories and refreshes the list and the deals count
    override fun onClick(view: View) {
        fragment.run {
            // Replaces the list rather than clearing it, so the previous list object is left
            // unchanged wherever it is still referenced.
            filter.subcategoryIds = ArrayList()
            // Rebuilding the adapter is what unchecks the rows on screen; the cleared filter alone
            // would not redraw them.
            setupAdapter(subcategories)
            viewModel.getFilteredDealsCount(filter)
        }
    }
}
