/*
 * Implements the checkout repository on top of the remote data source, and most methods convert
 * its DTO results to domain models inside Result. The three order methods each build a request
 * body from the deal's PaymentDealInfo, the city id cached at construction and the UTM labels read
 * from UTMHolder at call time. The Google Pay path first flattens the PaymentData JSON into that
 * body, while the Mono and plain order paths share one endpoint and differ only in which of phono,
 * parts and monoParts they fill.
 */
package ua.drabetor.app.feature.checkout.data

import com.google.android.gms.wallet.PaymentData
import org.json.JSONObject
import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.feature.checkout.data.model.GPayRequestInfoBody
import ua.drabetor.app.feature.checkout.data.model.OneStepPurchaseBody
import ua.drabetor.app.feature.checkout.data.model.PaymentMethodTypeDTO
import ua.drabetor.app.feature.checkout.data.model.toDomain
import ua.drabetor.app.feature.checkout.data.source.CheckoutRemoteDataSource
import ua.drabetor.app.feature.checkout.domain.CheckoutRepository
import ua.drabetor.app.feature.checkout.domain.model.OneStepPurchase
import ua.drabetor.app.feature.checkout.domain.model.PaymentDealInfo
import ua.drabetor.app.feature.checkout.domain.model.PaymentMethod
import ua.drabetor.app.feature.checkout.domain.model.PromocodeDiscountInfo
import ua.drabetor.app.feature.checkout.domain.model.TransactionCheckType
import ua.drabetor.app.feature.checkout.domain.model.TransactionStatus
import ua.drabetor.app.model.order.OrderedCouponsAttributes
import ua.drabetor.app.utils.GPayRequestFactory
import ua.drabetor.app.utils.Prefs

class DefaultCheckoutRepository(
    private val checkoutRemoteDataSource: CheckoutRemoteDataSource,
    private val prefs: Prefs,
    private val gPayRequestFactory: GPayRequestFactory,
    private val utmHolder: UTMHolder
) : CheckoutRepository {

    // Read once when the repository is created.
    private val cityId = prefs.getLong("selectedCityId")
    override suspend fun applyPromocode(
        promocode: String,
        dealId: Long,
        count: Int,
    ): Result<PromocodeDiscountInfo> = checkoutRemoteDataSource
        .applyPromocode(promocode, dealId, count)
        .mapCatching { it.toDomain() }

    /**
     * MONO_PARTS calls its own endpoint with no token, and every other type calls the generic
     * check, passing the type's toString() text as the token.
     */
    override suspend fun checkTransactionStatus(
        transactionId: Long,
        type: TransactionCheckType
    ): Result<TransactionStatus> =
        when (type) {
            TransactionCheckType.MONO_PARTS ->
                checkoutRemoteDataSource.checkMonoTransactionStatus(
                    transactionId = transactionId,
                ).mapCatching { it.toDomain() }

            else -> checkoutRemoteDataSource.checkTransactionStatus(
                transactionId = transactionId,
                token = type.toString(),
            ).mapCatching { it.toDomain() }

        }

    /**
     * Unlike the other methods this uses map, so an exception thrown while converting an element
     * propagates to the caller rather than becoming a failed Result.
     */
    override suspend fun getAvailablePaymentMethods(dealId: Long): Result<List<PaymentMethod>> =
        checkoutRemoteDataSource.getAvailablePaymentMethods(dealId)
            .map { list -> list.map { it.toDomain() } }

    override suspend fun postGPayRequest(
        data: PaymentData,
        info: PaymentDealInfo,
    ): Result<OneStepPurchase> {
        // All JSON lookups below run before any Result is created, so a missing key throws
        // JSONException out of this method instead of returning a failure.
        val root = JSONObject(data.toJson())
        val paymentMethodData = root
            .getJSONObject("paymentMethodData")
        val tokenizationData = paymentMethodData.getJSONObject(
            "tokenizationData"
        )
        val paymentInfo = paymentMethodData.getJSONObject("info")
        val billingAddress = paymentInfo.getJSONObject("billingAddress")
        val paymentToken = tokenizationData.getString("token")
        // The cast throws ClassCastException if the stored value is not an Int, for example if it
        // were parsed as a Long or String.
        val apiVersion = root.get("apiVersion") as Int
        val apiVersionMinor = root.get("apiVersionMinor") as Int
        // get(...).toString() keeps nested objects as their JSON text, so cardDetails or
        // description are sent as strings whatever their JSON type.
        val description = paymentMethodData.get("description").toString()
        val type = paymentMethodData.get("type").toString()
        val cardNetwork = paymentInfo.get("cardNetwork").toString()
        val cardDetails = paymentInfo.get("cardDetails").toString()
        val paymentDataType = tokenizationData.get("type").toString()

        // Requires the payment data to include a billing address with phoneNumber, otherwise get
        // throws.
        val phone: String = billingAddress.get("phoneNumber").toString()
        val coupon = info.coupon

        // Always a one-element list: the chosen deal and count, tagged with the city id captured
        // when the repository was built.
        val couponAttributes = listOf(
            OrderedCouponsAttributes(
                dealId = info.dealId,
                count = info.count,
                cityId = cityId,
            )
        )
        // Read on every call, so labels set after construction are included; a missing key yields
        // null for that UTM field.
        val utm = utmHolder.labels

        val body = GPayRequestInfoBody(
            version = apiVersion,
            versionMinor = apiVersionMinor,
            description = description,
            type = type,
            cardNetwork = cardNetwork,
            cardDetails = cardDetails,
            tokenizationType = paymentDataType,
            token = paymentToken,
            phoneNumber = phone,
            orderedCouponsAttributes = couponAttributes,
            purchasedCoupon = coupon,
            utmSource = utm["utm_source"],
            utmMedium = utm["utm_medium"],
            utmCampaign = utm["utm_campaign"],
            utmContent = utm["utm_content"],
            utmTerm = utm["utm_term"],
        )

        // Only the remote call and the domain mapping are wrapped in Result here.
        return checkoutRemoteDataSource.postGPayRequest(body).mapCatching { it.toDomain() }
    }

    /**
     * Mono parts order: the user's phone goes into phono and the instalment count into monoParts,
     * with parts left null.
     */
    override suspend fun postMonoOrderRequest(
        info: PaymentDealInfo,
        phone: String
    ): Result<OneStepPurchase> {
        val couponAttributes = listOf(
            OrderedCouponsAttributes(
                dealId = info.dealId,
                count = info.count,
                cityId = cityId,
            )
        )
        val coupon = info.coupon
        // Converts the domain payment method to its DTO and sends only its type value.
        val paymentMethod = PaymentMethodTypeDTO.fromDomain(info.paymentMethodType).type
        val bnplTerm = info.parts
        val utm = utmHolder.labels

        val body = OneStepPurchaseBody(
            orderedCouponsAttributes = couponAttributes,
            purchaseCouponCode = coupon,
            paymentMethod = paymentMethod,
            phono = phone,
            parts = null,
            monoParts = bnplTerm,
            utmSource = utm["utm_source"],
            utmMedium = utm["utm_medium"],
            utmCampaign = utm["utm_campaign"],
            utmContent = utm["utm_content"],
            utmTerm = utm["utm_term"],
        )

        return checkoutRemoteDataSource.getOrderWithTransaction(body)
            .mapCatching { it.toDomain() }
    }

    /**
     * Plain order: the instalment count goes into parts, while phono and monoParts stay null,
     * which is the only body difference from postMonoOrderRequest.
     */
    override suspend fun postOrderRequest(info: PaymentDealInfo): Result<OneStepPurchase> {
        val couponAttributes = listOf(
            OrderedCouponsAttributes(
                dealId = info.dealId,
                count = info.count,
                cityId = cityId,
            )
        )
        val coupon = info.coupon
        val paymentMethod = PaymentMethodTypeDTO.fromDomain(info.paymentMethodType).type
        val bnplTerm = info.parts
        val utm = utmHolder.labels

        val body = OneStepPurchaseBody(
            orderedCouponsAttributes = couponAttributes,
            purchaseCouponCode = coupon,
            paymentMethod = paymentMethod,
            phono = null,
            parts = bnplTerm,
            monoParts = null,
            utmSource = utm["utm_source"],
            utmMedium = utm["utm_medium"],
            utmCampaign = utm["utm_campaign"],
            utmContent = utm["utm_content"],
            utmTerm = utm["utm_term"],
        )

        return checkoutRemoteDataSource.getOrderWithTransaction(body)
            .mapCatching { it.toDomain() }
    }

    /**
     * Sends the cached cityId along with the deal, so a city changed in prefs after construction
     * is not reflected.
     */
    override suspend fun sendOrderAttempt(dealId: Long): Result<Unit> =
        checkoutRemoteDataSource.sendOrderAttempt(dealId, cityId)

    /**
     * Keeps only the valid flag from the response; a request or mapping failure surfaces as a
     * failed Result rather than false.
     */
    override suspend fun validatePhoneForMonoParts(
        phone: String,
    ): Result<Boolean> =
        checkoutRemoteDataSource.validatePhoneForMono(phone).mapCatching { it.valid }
}
