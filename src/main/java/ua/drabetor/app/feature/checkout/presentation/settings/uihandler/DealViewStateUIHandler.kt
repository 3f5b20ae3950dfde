/*
 * Binds the checkout deal state to two view sections. init sets the plus and minus buttons to send
 * count events, then collects the deal state flow while the owner is at least STARTED. Each value
 * redraws both sections. Loading shows a progress indicator, and only a Success state fills in the
 * image, titles, count and price.
 */
package ua.drabetor.app.feature.checkout.presentation.settings.uihandler

import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.common.setPrice
import ua.drabetor.app.databinding.LayoutCheckoutSettingsDealInfoSectionBinding
import ua.drabetor.app.databinding.LayoutCheckoutSettingsDealPriceSectionBinding
import ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsViewEvent
import ua.drabetor.app.feature.checkout.presentation.settings.DealInfoState

object DealViewStateUIHandler {
    /**
     * Each call launches its own collector in the owner's lifecycleScope, so calling it twice on
     * one owner renders every state twice.
     */
    fun init(
        lifecycleOwner: LifecycleOwner,
        dealInfoStateFlow: StateFlow<DealInfoState>,
        dealInfoSection: LayoutCheckoutSettingsDealInfoSectionBinding,
        dealPriceSection: LayoutCheckoutSettingsDealPriceSectionBinding,
        eventListener: (CheckoutSettingsViewEvent) -> Unit
    ) {
        initDealPriceSection(dealPriceSection, eventListener)

        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the owner falls below STARTED and restarts on return, and the
            // StateFlow then re-emits its current value, so the views catch up with the latest
            // state.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dealInfoStateFlow.collect { handleDealInfoState(dealInfoSection, dealPriceSection, it) }
            }
        }
    }

    /**
     * Can also be called directly to render a single state without the flow.
     */
    fun handleDealInfoState(
        dealInfoSection: LayoutCheckoutSettingsDealInfoSectionBinding,
        dealPriceSection: LayoutCheckoutSettingsDealPriceSectionBinding,
        dealInfoState: DealInfoState
    ) {
        setDealInfoSection(dealInfoSection, dealInfoState)
        setDealPriceSection(dealPriceSection, dealInfoState)
    }

    private fun initDealPriceSection(
        binding: LayoutCheckoutSettingsDealPriceSectionBinding,
        eventListener: (CheckoutSettingsViewEvent) -> Unit
    ) {
        // The buttons only send events, so the displayed count changes only when a new Success
        // state arrives.
        binding.plus.setOnClickListener { eventListener(CheckoutSettingsViewEvent.OnIncreaseCountClicked) }
        binding.minus.setOnClickListener { eventListener(CheckoutSettingsViewEvent.OnDecreaseCountClicked) }
    }

    private fun setDealInfoSection(
        binding: LayoutCheckoutSettingsDealInfoSectionBinding,
        state: DealInfoState
    ) = with(binding) {
        // Animates the layout changes in rootView that follow, such as the progress indicator
        // appearing or hiding.
        TransitionManager.beginDelayedTransition(rootView, null)

        // Shown only for Loading, so Success and every other state hide it.
        progress.isGone = state !is DealInfoState.Loading

        // Other states leave the image and texts as they were, so a Loading after a Success keeps
        // the old deal on screen beside the progress.
        if (state is DealInfoState.Success) {
            // A null parentDeal passes null to Glide and to title, and a null selectedDeal does
            // the same for subtitle.
            val deal = state.parentDeal?.deal
            val dealOptionType = state.selectedDeal

            Glide.with(image)
                .load(deal?.getMainPicture())
                .into(image)

            title.text = deal?.title

            subtitle.text = dealOptionType?.title
        }
    }


    private fun setDealPriceSection(
        binding: LayoutCheckoutSettingsDealPriceSectionBinding,
        state: DealInfoState
    ) = with(binding) {
        // Non-Success states keep the previous count and price on screen.
        if (state is DealInfoState.Success) {
            amount.setText(state.dealsCount.toString())
            price.setPrice(state.finalDealPrice)
        }
    }

}
