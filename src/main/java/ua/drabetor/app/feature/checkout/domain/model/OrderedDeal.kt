/*
 * Holds the details of one deal in an order, including its prices, discount, picture and barcode
 * template; every field is mutable.
 */
package ua.drabetor.app.feature.checkout.domain.model

import ua.drabetor.app.feature.deals.domain.model.DealPictureAttribute

data class OrderedDeal(
        var id: Long,
        var friendlyId: String,
        var categories: List<Long>,
        var title: String,
        var parentId: Long,
        var isFinished: Boolean,
        var address: String,
        var discountPercentage: Int,
        var terms: String,
        var fullPrice: Float,
        var couponPrice: Float,
        var picture: DealPictureAttribute,
        var barcodeTemplate: String
)
