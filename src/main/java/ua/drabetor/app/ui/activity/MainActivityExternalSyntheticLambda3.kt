package ua.drabetor.app.ui.activity

import androidx.lifecycle.Observer
import ua.drabetor.app.model.deal.DealDetailed

/**
 * The coupon's deal arrived: shows the merchant and deal names and the company block (without the
 * reservation part), then loads the merchant page when the deal has one.
 */
class MainActivityExternalSyntheticLambda3(private val activity: CouponActivity) : Observer<DealDetailed?> {
    override fun onChanged(deal: DealDetailed?) {
        val dealDetailed = deal ?: return
        val binding = activity.binding
        // Falls back to merchantTitle when there is no merchant page or its name is null.
        binding.textName.text = dealDetailed.merchantPage?.name ?: dealDetailed.merchantTitle
        binding.subName.text = dealDetailed.title
        // Setup happens before the reservation container is hidden, so the hide applies last.
        binding.companyDetails.setup(dealDetailed, false, false, false, activity.supportFragmentManager)
        binding.companyDetails.setReservationContainerVisibility(false)
        dealDetailed.merchantPage?.let { activity.viewModel.loadMerchant(it.id) }
    }
}
