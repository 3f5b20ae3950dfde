/*
 * Chooses the deal to pass to setDeal from a loaded detail. When the parent was fetched, it takes
 * the child option whose id is dealId, or the parent itself if no child matches.
 */
package ua.drabetor.app.v2.presentation.purchase

import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.deal.DealDetailed

class LoadDealFunction(
    private val isLoadParent: Boolean,
    private val model: PurchaseViewModel2,
    private val dealId: Long,
) : (DealDetailed) -> Unit {
    override fun invoke(dealDetailed: DealDetailed) {
        val deal: Deal = if (isLoadParent)
            dealDetailed.childDeals.find { it.id == dealId } ?: dealDetailed
        else
            dealDetailed

        model.setDeal(deal)
    }
}
