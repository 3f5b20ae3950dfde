/*
 * Holds price range bounds, both zero by default.
 */
package ua.drabetor.app.model.filter

data class PriceFilter(
    var min: Int = 0,
    var max: Int = 0
)
