/*
 * Extends Deal with where the deal came from and when it was visited, and fromDeal builds one by
 * copying an existing Deal's properties.
 */
package ua.drabetor.app.model.deal

import ua.drabetor.app.DrabetorApplication

class RecentDeal : Deal() {
    /**
     * Taken from DrabetorApplication.BASE_URL at construction, and fromDeal leaves it at that
     * value.
     */
    var provider: String = DrabetorApplication.BASE_URL
    /**
     * Set when the object is constructed, so a fromDeal copy records the time of copying.
     */
    var visitedAt: Long = System.currentTimeMillis()

    companion object {
        // Assigns each listed Deal property; any Deal property not listed here keeps the default
        // it got when RecentDeal was constructed.
        fun fromDeal(deal: Deal): RecentDeal = RecentDeal().apply {
            favouriteId = deal.favouriteId
            fullPrice = deal.fullPrice
            discountPercentage = deal.discountPercentage
            pictures = deal.pictures
            picture = deal.picture
            addresses = deal.addresses
            address = deal.address
            nearestAddress = deal.nearestAddress
            addressWithCities = deal.addressWithCities
            soldCouponsCount = deal.soldCouponsCount
            price = deal.price
            position = deal.position
            shortTitle = deal.shortTitle
            minChildCouponPrice = deal.minChildCouponPrice
            discountPrice = deal.discountPrice
            finishAt = deal.finishAt
            breadcrumbCategoryId = deal.breadcrumbCategoryId
            finishAtMillis = deal.finishAtMillis
            id = deal.id
            title = deal.title
            type = deal.type
        }
    }
}
