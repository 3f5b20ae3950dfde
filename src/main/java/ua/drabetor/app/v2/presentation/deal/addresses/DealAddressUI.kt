/*
 * Pairs a deal address with its distance for one list row.
 */
package ua.drabetor.app.v2.presentation.deal.addresses

import ua.drabetor.app.model.deal.DealAddress

data class DealAddressUI(
    val dealAddress: DealAddress,
    val distance: Double
)
