/*
 * Stores a numeric favourite id on the deal; any positive id marks it favourite.
 */
package ua.drabetor.app.ui.adapter.viewholder

import ua.drabetor.app.model.deal.Deal

class DealFavouriteCallback(private val deal: Deal) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        val id = (p1 as Number).toInt()
        deal.favouriteId = id
        deal.isFavourite = id > 0
    }
}
