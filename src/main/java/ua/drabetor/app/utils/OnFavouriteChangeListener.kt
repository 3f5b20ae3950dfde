/*
 * DealHeaderClickListener calls onFavourite 300 ms after a tap, passing a DealFavouriteCallback as
 * function.
 */
package ua.drabetor.app.utils

import ua.drabetor.app.model.deal.Deal

/**
 * Told when a deal card's heart is tapped: isFavourite is the new state; an add hands the new
 * favourite's id to function once the server has stored it.
 */
interface OnFavouriteChangeListener {
    fun onFavourite(isFavourite: Boolean, deal: Deal, function: (Int) -> Unit)
}
