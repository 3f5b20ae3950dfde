package ua.drabetor.app.feature.deals.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.Deal
import ua.drabetor.app.feature.deals.domain.model.DealDetailed

/**
 * A null receiver is accepted because every field is read with a safe call, so a null DTO yields a
 * DealDetailed holding only fallback values instead of throwing.
 */
@Suppress("SpellCheckingInspection")
fun DealDetailedDTO?.toDomain(): DealDetailed {
    val dealBaseInfo = Deal(
        id = this?.id.orInvalidId(),
        finishAt = this?.finishAt.orEmpty(),
        price = this?.price.orDefault(),
        minChildCouponPrice = this?.minChildCouponPrice.orDefault(),
        discountPrice = this?.discountPrice.orDefault(),
        discountPercentage = this?.discountPercentage.orDefault(),
        type = this?.type.orEmpty(),
        title = this?.title.orEmpty(),
        shortTitle = this?.shortTitle.orEmpty(),
        address = this?.address.orEmpty(),
        nearestAddress = this?.nearestAddress.orEmpty(),
        addressWithCities = this?.addressWithCities.orEmpty(),
        soldCouponsCount = this?.soldCouponsCount.orDefault(),
        fullPrice = this?.fullPrice.orDefault(),
        breadcrumbCategoryId = this?.breadcrumbCategoryId.orDefault(),
        picturesPath = this?.pictures?.map { it.toDomain() }.orEmpty(),
        picturePath = this?.picture.toDomain(),
        position = this?.position.orDefault(),
        addresses = this?.addresses?.map { it.toDomain() }.orEmpty(),
        favouriteId = this?.favouriteId.orDefault()
    )
    // merchantPage is handled like picture: the nullable value goes straight to its mapper rather
    // than being skipped, so the page's defaults come from that mapper.
    return DealDetailed(
        deal = dealBaseInfo,
        merchantId = this?.merchantId.orDefault(),
        merchantTitle = this?.merchantTitle.orEmpty(),
        certificate = this?.certificate.orDefault(),
        description = this?.description.orEmpty(),
        newDescription = this?.newDescription.orEmpty(),
        serviceDescription = this?.serviceDescription.orEmpty(),
        feature = this?.feature.orEmpty(),
        couponCanBeActivatedUntil = this?.couponCanBeActivatedUntil.orEmpty(),
        terms = this?.terms.orEmpty(),
        websites = this?.websites?.map { it.toDomain() }.orEmpty(),
        phones = this?.phones?.map { it.toDomain() }.orEmpty(),
        childDeals = this?.childDeals?.map { it.toDomain() }.orEmpty(),
        categoriesIds = this?.categoriesIds.orEmpty(),
        merchantType = this?.merchantType.orEmpty(),
        merchantPageType = this?.merchantPageType.orEmpty(),
        merchantPage = this?.merchantPage.toDomain(),
        howToUseCertificateCorrectly = this?.howToUseCertificateCorrectly.orEmpty(),
        couponAdditionalCharges = this?.couponAdditionalCharges.orEmpty(),
        couponCostIncluded = this?.couponCostIncluded.orEmpty(),
        isProduct = this?.isProduct.orDefault(),
        savingsAmount = this?.savingsAmount.orDefault(),
        turnOnReservation = this?.turnOnReservation.orDefault(),
        displayedFields = this?.displayedFields.orEmpty(),
        campaignUrl = this?.campaignUrl.orEmpty(),
        refundText = this?.refundText.orEmpty(),
        childDealsGroups = this?.childDealsGroups?.map { it.toDomain() }.orEmpty()
    )
}
