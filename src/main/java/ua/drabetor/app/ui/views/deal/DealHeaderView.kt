/*
 * Inflates the deal header layout into this frame and binds its children into a
 * LayoutCouponBinding at construction. A missing child throws NullPointerException naming its
 * resource, so a built view always has a complete viewBinding. setup then fills that binding from
 * a DealDetailed: title, discount, sold count or viewed labels, savings and address. It hides
 * blocks whose values are zero or switched off, and wires clicks that open the addresses and
 * reservation screens with the deal id. The companion's buy flow does not touch the view: it
 * checks the current user's token and either shows the sign-in prompt or starts checkout.
 */
package ua.drabetor.app.ui.views.deal

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import ua.drabetor.app.R
import ua.drabetor.app.databinding.LayoutCouponBinding
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.setVisibility
import ua.drabetor.app.v2.presentation.deal.addresses.DealAddressesActivity
import ua.drabetor.app.v2.presentation.deal.booking.ReservationActivity
import ua.drabetor.app.feature.checkout.presentation.CheckoutActivity
import ua.drabetor.app.feature.deals.presentration.model.DealDetailedUI
import ua.drabetor.app.ui.activity.MoreDetailsActivity
import ua.drabetor.app.ui.showAuthNeededAlert
import ua.drabetor.app.ui.viewmodel.DealDetailViewModel
import ua.drabetor.app.utils.getTokenByCurrentUser

class DealHeaderView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : FrameLayout(context, attr) {
    val viewBinding: LayoutCouponBinding

    init {
        // Passing this as parent with attachToRoot false gives the root FrameLayout layout params
        // without attaching it, so the next line adds it as the frame's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_deal_header, this, false)
        addView(view)
        // Each child is looked up in layout order; the first missing one fails the inflation
        val dealBuyInfo = ViewBindings.findChildViewById(view, R.id.deal_buy_info) as LinearLayout?
            ?: missingView(view, R.id.deal_buy_info)
        val dealLocation = ViewBindings.findChildViewById(view, R.id.deal_location) as LinearLayout?
            ?: missingView(view, R.id.deal_location)
        val dealReservation = ViewBindings.findChildViewById(view, R.id.deal_reservation) as MaterialTextView?
            ?: missingView(view, R.id.deal_reservation)
        val divider = ViewBindings.findChildViewById(view, R.id.divider) as View?
            ?: missingView(view, R.id.divider)
        val divider2 = ViewBindings.findChildViewById(view, R.id.divider2) as View?
            ?: missingView(view, R.id.divider2)
        val icoDealPartnerTitle = ViewBindings.findChildViewById(view, R.id.ico_deal_partner_title) as ImageView?
            ?: missingView(view, R.id.ico_deal_partner_title)
        val lhrBought = ViewBindings.findChildViewById(view, R.id.lhr_bought) as LinearLayout?
            ?: missingView(view, R.id.lhr_bought)
        val lnrPercentage = ViewBindings.findChildViewById(view, R.id.lnr_percentage) as LinearLayout?
            ?: missingView(view, R.id.lnr_percentage)
        val lnrSavings = ViewBindings.findChildViewById(view, R.id.lnr_savings) as LinearLayout?
            ?: missingView(view, R.id.lnr_savings)
        val txtBoughtTitle = ViewBindings.findChildViewById(view, R.id.txt_bought_title) as TextView?
            ?: missingView(view, R.id.txt_bought_title)
        val txtCountBuy = ViewBindings.findChildViewById(view, R.id.txt_count_buy) as TextView?
            ?: missingView(view, R.id.txt_count_buy)
        val txtDealPartnerTitle = ViewBindings.findChildViewById(view, R.id.txt_deal_partner_title) as TextView?
            ?: missingView(view, R.id.txt_deal_partner_title)
        val txtDealTitle = ViewBindings.findChildViewById(view, R.id.txt_deal_title) as TextView?
            ?: missingView(view, R.id.txt_deal_title)
        val txtEconomy = ViewBindings.findChildViewById(view, R.id.txt_economy) as TextView?
            ?: missingView(view, R.id.txt_economy)
        val txtPercentage = ViewBindings.findChildViewById(view, R.id.txt_percentage) as TextView?
            ?: missingView(view, R.id.txt_percentage)
        val txtPercentageTitle = ViewBindings.findChildViewById(view, R.id.txt_percentage_title) as TextView?
            ?: missingView(view, R.id.txt_percentage_title)
        val txtSavingsTitle = ViewBindings.findChildViewById(view, R.id.txt_savings_title) as TextView?
            ?: missingView(view, R.id.txt_savings_title)
        // The root is cast to ConstraintLayout, so a layout with another root type fails here with
        // ClassCastException; the arguments must follow the binding constructor's parameter order.
        viewBinding = LayoutCouponBinding(
            view as ConstraintLayout,
            dealBuyInfo, dealLocation, dealReservation, divider, divider2,
            icoDealPartnerTitle, lhrBought, lnrPercentage, lnrSavings, txtBoughtTitle,
            txtCountBuy, txtDealPartnerTitle, txtDealTitle, txtEconomy, txtPercentage,
            txtPercentageTitle, txtSavingsTitle
        )
    }

    companion object {
        /**
         * The buy flow of the deal's screens: signed out, the sign-in prompt; signed in, checkout
         * of the deal with the option chosen on that screen.
         */
        fun showConfirmationOrAuthFlow(activity: MoreDetailsActivity, deal: DealDetailed, viewModel: DealDetailViewModel) {
            // A null token and an empty token both count as signed out.
            if (viewModel.prefs.getTokenByCurrentUser().isNullOrEmpty()) {
                activity.showAuthNeededAlert(R.string.message_authorize_before_buying)
            } else {
                // selectedChildId is read from the activity at the moment of the call, so checkout
                // gets whichever option is chosen then, with the deal wrapped in DealDetailedUI.
                CheckoutActivity.launch(activity, activity.selectedChildId, DealDetailedUI(deal))
            }
        }
    }

    /**
     * Returning Nothing lets the call sit on the right of each ?: above, so every looked-up child
     * gets a non-null type.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setup(deal: DealDetailed) {
        viewBinding.run {
            textName.text = deal.title

            // Only a zero discount changes btnShowPopup; any other value leaves its current
            // visibility as it is.
            if (deal.discountPercentage == 0)
                (viewBinding.btnShowPopup as View).setVisibility(false)

            (containerLoaded as TextView).text = String.format(context.getString(R.string.discount_placeholder), deal.discountPercentage)

            // A count of 12 shows "12" in textCodeLabel; a count of 0 or less replaces both
            // textCodeLabel and textCode with the viewed value and title strings.
            if (deal.soldCouponsCount > 0)
                textCodeLabel.text = deal.soldCouponsCount.toString()
            else{
                viewBinding.textCodeLabel.text = resources.getString(R.string.viewed_value)
                viewBinding.textCode.text = resources.getString(R.string.viewed_title)
            }



            // toInt truncates, so savings of 0.7 count as 0 and hide containerInfo, while 15.9
            // shows as 15 in the save placeholder.
            if(deal.savingsAmount.toInt() > 0) {
                textPercent.text =
                    String.format(context.getString(R.string.save_placeholder), deal.savingsAmount.toInt())
            }else {
                (containerInfo as View).visibility =View.GONE
            }

            // The address is picked in order: addressWithCities if not blank, else address if not
            // null or blank, else the first entry of addresses, or null text when that list is
            // empty.
            textEndDate.text = if (deal.addressWithCities.isNotBlank()) deal.addressWithCities else if(!deal.address.isNullOrBlank()) deal.address else deal.addresses.firstOrNull()?.address

            // The addresses screen receives the deal id under the "dealId" extra.
            textEndDate.setOnClickListener {
                context.startActivity(Intent(context, DealAddressesActivity::class.java).apply {
                    putExtra("dealId", deal.id)
                })
            }
            // Visibility follows turnOnReservation alone; the click listener below is attached
            // either way, but a GONE view receives no clicks.
            if(deal.turnOnReservation) {
                (container as View).visibility= View.VISIBLE
            }else{
                (container as View).visibility= View.GONE
            }
            (container as View).setOnClickListener{
                // The reservation screen receives the same deal id under the "campaign_id_key"
                // extra.
                context.startActivity(
                    Intent(
                        context,
                        ReservationActivity::class.java
                    ).putExtra("campaign_id_key", deal.id)
                )
            }
        }
    }
}
