/*
 * Declares the checkout HTTP calls as Retrofit suspend functions. They list a deal's payment
 * methods, price a promo code for a count of items, place an order together with its payment
 * transaction, log an order attempt, validate a phone for mono parts and check a transaction's
 * status. Each call suspends until the server answers and returns the parsed DTO. As with Retrofit
 * suspend calls that return a body type, a non-2xx response throws instead of returning.
 */
package ua.drabetor.app.feature.checkout.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ua.drabetor.app.common.BaseApi2
import ua.drabetor.app.feature.checkout.data.model.GPayRequestInfoBody
import ua.drabetor.app.feature.checkout.data.model.MonoPhoneValidationDTO
import ua.drabetor.app.feature.checkout.data.model.OneStepPurchaseBody
import ua.drabetor.app.feature.checkout.data.model.OneStepPurchaseDTO
import ua.drabetor.app.feature.checkout.data.model.PaymentMethodDTO
import ua.drabetor.app.feature.checkout.data.model.PromocodeDiscountInfoDTO
import ua.drabetor.app.feature.checkout.data.model.TransactionStatusDTO

interface CheckoutApi : BaseApi2 {

    @GET("v1/deals/{deal_id}/payment_methods")
    suspend fun getAvailablePaymentMethods(
        @Path("deal_id") dealId: Long
    ): List<PaymentMethodDTO>

    @GET("v1/purchase_coupons/{code}")
    suspend fun getDiscountInfo(
        @Path("code") code: String,
        @Query("deal_id") dealId: Long,
        @Query("count") count: Int
    ): PromocodeDiscountInfoDTO

    /**
     * Uses the same endpoint as postOrderWithTransaction, but the leading slash makes Retrofit
     * resolve it from the host root, dropping any path segment in the base URL.
     */
    @POST("/v1/user/orders/add_order_with_transaction")
    suspend fun postGPayRequest(
        @Body body: GPayRequestInfoBody
    ): OneStepPurchaseDTO

    /**
     * Returning Unit means any response body is discarded, and the map is serialized as a flat
     * JSON object.
     */
    @POST("v1/user/order_attempts")
    suspend fun sendOrderAttempt(
        @Body body: Map<String, Long>
    ): Unit

    @POST("v1/user/orders/add_order_with_transaction")
    suspend fun postOrderWithTransaction(
        @Body body: OneStepPurchaseBody,
    ): OneStepPurchaseDTO

    @POST("/v1/user/payments/mono_parts/validate_mono_phone")
    suspend fun validatePhoneForMono(
        @Query("phone") phoneNumber: String,
    ): MonoPhoneValidationDTO

    /**
     * The type value is inserted as a URL path segment, and Retrofit percent-encodes it by
     * default.
     */
    @GET("v1/user/payments/{type}/check_transaction")
    suspend fun checkTransactionStatus(
        @Path("type") type: String,
        @Query("payment_transaction_id") id: Long
    ): TransactionStatusDTO

    @GET("v1/user/payments/mono_parts/check_transaction")
    suspend fun monoCheckTransactionStatus(
        @Query("mono_part_transaction") transactionId: Long
    ): TransactionStatusDTO
}
