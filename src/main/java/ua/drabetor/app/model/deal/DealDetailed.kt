/*
 * Holds a full deal record as parsed from JSON, with Gson's SerializedName keys mapping API fields
 * onto a Deal subclass. Assigning the subdeal groups stamps each group with this deal's id. Three
 * computed properties render the phone and website lists as display text: newline-separated plain
 * text, or an HTML string of links.
 */
package ua.drabetor.app.model.deal

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.model.merchant.MerchantPage

/**
 * Every constructor parameter has a default, so Gson and Kotlin callers can leave any field out.
 * Fields missing from the payload then keep these values rather than null, except the few declared
 * nullable.
 */
data class DealDetailed(

    @SerializedName("merchant_id")
    var merchantId: Long = 0,

    @SerializedName("merchant_title")
    var merchantTitle: String = "",

    var certificate: Boolean = false,
    var description: String = "",

    @SerializedName("new_description")
    var newDescription: String = "",

    @SerializedName("service_description")
    var serviceDescription: String = "",

    var feature: String = "",

    @SerializedName("coupon_can_be_activated_until")
    var couponCanBeActivatedUntil: String = "",

    var terms: String = "",
    var websites: List<DealWebsite> = emptyList(),
    var phones: List<Phone> = emptyList(),

    @SerializedName("children")
    var childDeals: List<Deal> = emptyList(),

    @SerializedName("categories")
    var categoriesIds: List<Long> = emptyList(),

    @SerializedName("merchant_type")
    var merchantType: String = "",

    @SerializedName("merchant_page_type")
    var merchantPageType: String = "",

    @SerializedName("merchant_page")
    val merchantPage: MerchantPage? = null,

    @SerializedName("coupon_how_to_use_certificate_correctly")
    var howToUseCertificateCorrectly: String = "",

    @SerializedName("coupon_additional_charges")
    var couponAdditionalCharges: String? = "",

    @SerializedName("coupon_cost_included")
    var couponCostIncluded: String? = "",

    @SerializedName("is_product")
    var isProduct: Boolean = false,

    @SerializedName("savings_amount")
    var savingsAmount: Float = 0f,

    @SerializedName("turn_on_reservation")
    var turnOnReservation: Boolean = false,

    @SerializedName("displayed_fields")
    var displayedFields: List<String> = emptyList(),

    @SerializedName("campaign_url")
    var campaignUrl: String = "",

    @SerializedName("refund_text")
    val refund_text: String? = null

) : Deal() {

    // Texts and flags the deal screen shows when the API sends them (absent: empty or false).
    @SerializedName("payment_includes")
    var paymentIncludes: String? = null

    @SerializedName("features_of_use")
    var featuresOfUse: String? = null

    @SerializedName("has_features")
    var hasFeatures: Boolean = false

    @SerializedName("last_minute_deal")
    var lastMinuteDeal: Boolean = false

    @SerializedName("subdeal_groups")
    var childDealsGroups: List<DealGroup> = emptyList()
        set(value) {
            // every group is tagged with the id of this deal
            for (dealgroup in value) {
                // The id is copied once, when the list is assigned, so a later change to id does
                // not reach groups already stored.
                dealgroup.dealId = id
            }
            field = value
        }

    val phonesMappedLinks: String
        get() = run {
            val links = mutableListOf<String>()
            for (phone in phones) {
                // Each number is trimmed before joining, so "12 " and "34" give "12\n34". No
                // phones gives an empty string.
                links.add(phone.phone.trim())
            }
            links.joinToString(separator = "\n")
        }

    val sitesList: String
        get() = run {
            val urls = mutableListOf<String>()
            for (website in websites) {
                val url = website.url
                urls.add(url)
            }
            // Two line breaks leave a blank line between URLs. An empty list gives "".
            urls.joinToString(separator = "\n\n")
        }

    val sitesMappedLinks: String
        get() = run {
            val links = mutableListOf<String>()
            for (website in websites) {
                val url = website.url
                // A website without a name shows its URL as the link text.
                val name = website.name ?: url
                links.add("<a href=$url>$name</a>")
            }
            // For sites (u1, "A") and (u2, null), the result is "<a href=u1>A</a><br/><a
            // href=u2>u2</a>".
            links.joinToString(separator = "<br/>")
        }
}
