/*
 * Inflates the deal options layout into this frame and binds its six children at construction,
 * throwing NullPointerException that names any missing one. setUpDealOptionListener then switches
 * between a single-price block and a RecyclerView of child deal options. It reads the binding
 * through its own field names (clearIcon, visibilityIcon, error, input) and casts them to the
 * types each step needs. Option picks travel from DealOptionsAdapter to the caller's callback.
 */
package ua.drabetor.app.ui.views.deal

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewLoginFieldBinding
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.adapter.DealOptionsAdapter

/**
 * As with the header, only the (Context, AttributeSet) constructor exists, which is the one
 * inflation from XML uses.
 */
class DealOptionsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : FrameLayout(context, attr) {
    val viewBinding: ViewLoginFieldBinding

    init {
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
        // The root must be a RelativeLayout or this cast throws; the arguments follow the binding
        // constructor's parameter order.
        viewBinding = ViewLoginFieldBinding(
            view as RelativeLayout, btnShow, lnrContainerWithHideButton, lnrNoOptionsContainer,
            optionsList, txtOldPrice, txtPrice
        )
    }

    /**
     * Fills the block for the deal: without child deals the single price (the old price struck
     * through when there is one, "free" for 0); with them the options list with the first option
     * selected. Each picked option's id goes to onOptionSelected.
     */
    fun setUpDealOptionListener(deal: DealDetailed, onOptionSelected: (Long) -> Unit) {
        // These casts throw ClassCastException if the bound views are not a LinearLayout and a
        // RecyclerView.
        val noOptionsContainer = viewBinding.clearIcon as LinearLayout
        val optionsList = viewBinding.visibilityIcon as RecyclerView
        if (deal.childDeals.isEmpty()) {
            noOptionsContainer.setVisibility(true)
            optionsList.setVisibility(false)
            val oldPrice = viewBinding.error
            // A full price of 0f hides the old price, though its text and strike flag are still
            // set.
            oldPrice.setVisibility(deal.fullPrice != 0f)
            oldPrice.text = String.format(resources.getString(R.string.label_price_template), deal.fullPrice)
            // OR keeps the existing paint flags, and calling again leaves the strike-through set
            // once.
            oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            (viewBinding.input as TextView).text =
                if (deal.price == 0f) context.getString(R.string.free)
                else String.format(resources.getString(R.string.label_price_template), deal.price)
        } else {
            noOptionsContainer.setVisibility(false)
            optionsList.setVisibility(true)
            // Each call builds a new layout manager and adapter, replacing any set by an earlier
            // call.
            optionsList.layoutManager = LinearLayoutManager(context)
            val optionsAdapter = DealOptionsAdapter(context, deal.childDeals, deal.childDealsGroups, true, onOptionSelected)
            optionsList.adapter = optionsAdapter
            // first() cannot throw here because this branch runs only when childDeals is
            // non-empty.
            optionsAdapter.setSelectedId(deal.childDeals.first().id)
        }
    }

    /**
     * Nothing as return type lets each lookup in init end in ?: and still yield a non-null view.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
