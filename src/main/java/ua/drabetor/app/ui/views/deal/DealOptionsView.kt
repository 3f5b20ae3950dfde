package ua.drabetor.app.ui.views.deal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewLoginFieldBinding

/**
 * Wraps the deal options layout and binds its price, button and list children once at
 * construction.
 */
class DealOptionsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : FrameLayout(context, attr) {
    val viewBinding: ViewLoginFieldBinding

    init {
        // Inflated without attaching, then added manually so this FrameLayout holds the layout
        // root as its only child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_deal_options, this, false)
        addView(view)
        // Each child is looked up in layout order; the first missing one fails the inflation
        val btnShow = ViewBindings.findChildViewById(view, R.id.btn_show) as Button?
            ?: missingView(view, R.id.btn_show)
        val lnrContainerWithHideButton =
            ViewBindings.findChildViewById(view, R.id.lnr_container_with_hide_button) as LinearLayout?
                ?: missingView(view, R.id.lnr_container_with_hide_button)
        val lnrNoOptionsContainer =
            ViewBindings.findChildViewById(view, R.id.lnr_no_options_container) as LinearLayout?
                ?: missingView(view, R.id.lnr_no_options_container)
        val optionsList = ViewBindings.findChildViewById(view, R.id.options_list) as RecyclerView?
            ?: missingView(view, R.id.options_list)
        val txtOldPrice = ViewBindings.findChildViewById(view, R.id.txt_old_price) as TextView?
            ?: missingView(view, R.id.txt_old_price)
        val txtPrice = ViewBindings.findChildViewById(view, R.id.txt_price) as TextView?
            ?: missingView(view, R.id.txt_price)
        // The root is cast to RelativeLayout, so the layout root must stay a RelativeLayout or
        // construction throws a ClassCastException.
        viewBinding = ViewLoginFieldBinding(
            view as RelativeLayout, btnShow, lnrContainerWithHideButton, lnrNoOptionsContainer,
            optionsList, txtOldPrice, txtPrice
        )
    }

    /**
     * Fails construction with the resource name of the first missing child, so layout and binding
     * mismatches show up at once.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
