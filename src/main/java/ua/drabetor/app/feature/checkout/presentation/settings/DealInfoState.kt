/*
 * Models the deal section of checkout as loading, loaded or failed, with the loaded case holding
 * the chosen deal and its quantity.
 */
package ua.drabetor.app.feature.checkout.presentation.settings

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.feature.deals.presentration.model.DealDetailedUI
import ua.drabetor.app.feature.deals.presentration.model.DealUI

sealed interface DealInfoState {
    object Loading : DealInfoState
    data class Success(
        val parentDeal: DealDetailedUI? = null,
        val selectedDeal: DealUI? = null,
        val dealsCount: Int = 1
    ) : DealInfoState {
        /**
         * Set once at construction, and again by copy: for example, price 25.0 and dealsCount 3
         * give 75.0; a null deal price falls back through orDefault.
         */
        val finalDealPrice: Float = selectedDeal?.price.orDefault() * dealsCount
    }

    data class Error(
        val error: String
    ) : DealInfoState
}
