/*
 * Declares the Retrofit contract for the shop backend: each method maps one HTTP call onto a path
 * relative to the base URL that RetrofitService passes to Retrofit.Builder.
 * RetrofitService.updateProvider turns this interface into a live implementation. Authorized calls
 * take the Authorization header value as a plain string and send it exactly as given, so any
 * scheme prefix must already be in it. Return types set how failures arrive: Observable<T>,
 * Single<T> and Completable signal an HttpException for non-2xx codes. Observable<Response<T>>
 * instead emits the Response itself, so callers must check isSuccessful and can read its headers
 * and error body.
 */
package ua.drabetor.app.api

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.model.City
import ua.drabetor.app.model.CommentVoteResponse
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.model.CreditCard
import ua.drabetor.app.model.Full
import ua.drabetor.app.model.MainPageBanner
import ua.drabetor.app.model.News
import ua.drabetor.app.model.OneSignalPlayers
import ua.drabetor.app.model.RefundInfo
import ua.drabetor.app.model.RefundRequest
import ua.drabetor.app.model.ReservationDateBody
import ua.drabetor.app.model.SearchKeyword
import ua.drabetor.app.model.StartupInfo
import ua.drabetor.app.model.TopDealsResponse
import ua.drabetor.app.model.User
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.category.PopularCategory
import ua.drabetor.app.model.comment.Comment
import ua.drabetor.app.model.comment.CommentPicture
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.model.deal.FavouriteDeal
import ua.drabetor.app.model.deal.ViewedDeal
import ua.drabetor.app.model.filter.PossibleFilters
import ua.drabetor.app.model.merchant.MerchantDetailed
import ua.drabetor.app.model.order.Order
import ua.drabetor.app.model.payment.DiscountInfoResponse
import ua.drabetor.app.model.payment.PaymentMethod
import ua.drabetor.app.model.payment.WFPTransactionStatusResponse
import ua.drabetor.app.v2.data.network.models.dto.Tokens

interface DrabetorApi {

    /**
     * Shares its endpoint with getRefundInfo; the two differ only in the model Gson fills from the
     * response, and Gson skips JSON keys the target class does not declare.
     */
    @GET("v1/startup_info")
    fun getStartupInfo(@Query("fields") fields: String): Observable<StartupInfo>

    @GET("v1/startup_info")
    fun getRefundInfo(@Query("fields") fields: String): Observable<RefundInfo>

    @GET("v1/deals/filters")
    fun getPossibleFilters(
        @Query("city_id") city: Long?,
        @Query("category_id") category: Long?
    ): Observable<PossibleFilters>

    /**
     * Gson serializes the Tokens argument as the JSON body. The Single emits exactly one Tokens or
     * an error. RetrofitService.mergeProfiles builds both arguments from Prefs.
     */
    @POST("oauth/change_token")
    fun changeToken(
        @Header("Authorization") providerToken: String,
        @Body tokens: Tokens
    ): Single<Tokens>

    @POST("v1/one_signal_player")
    fun sendOneSignalPlayers(
        @Header("Authorization") token: String,
        @Body oneSignalPlayers: OneSignalPlayers
    ): Completable

    /**
     * A DELETE here carries no body, so the device token travels as a query parameter; the
     * Completable completes on any 2xx and discards the response body.
     */
    @DELETE("v1/one_signal_player")
    fun deleteOneSignalPlayers(
        @Header("Authorization") token: String,
        @Query("device_token") deviceToken: String
    ): Completable

    @POST("v1/send_online_room_booking")
    fun reserveDate(
        @Header("Authorization") accessToken: String,
        @Body reservationDateBody: ReservationDateBody
    ): Completable

    @GET("v1/categories/{id}")
    fun getCategory(
        @Path("id") categoryId: Long
    ): Observable<Category>

    /**
     * level and parentCategoryId default to null. Kotlin fills in the defaults before Retrofit
     * sees the call, and null queries are left out, so getCategories(f, 5) sends only fields and
     * city_id=5.
     */
    @GET("v1/deals_categories")
    fun getCategories(
        @Query("fields") fields: String,
        @Query("city_id") cityId: Long,
        @Query("level") level: Int? = null,
        @Query("parent_id") parentCategoryId: Int? = null
    ): Observable<List<Category>>

    @GET("v1/cities")
    fun getCities(
        @Query("fields") fields: String,
        @Query("page") pageNumber: Int,
        @Query("per_page") perPage: Int
    ): Observable<List<City>>

    /**
     * The leading slash resolves the path against the host root, not the base URL's path. With a
     * base URL that has no path of its own, such as the default in RetrofitService, both forms
     * give the same URL.
     */
    @GET("/v1/user/viewed_deals")
    fun getViewedDeals(
        @Header("Authorization") accessToken: String,
        @Query("fields") fields: String,
        @Query("device_token") deviceToken: String
    ): Observable<List<Deal>>

    /**
     * Same endpoint without the Authorization header, so the request identifies the device only
     * through device_token.
     */
    @GET("/v1/user/viewed_deals")
    fun getUnauthorizedViewedDeals(
        @Query("fields") fields: String,
        @Query("device_token") deviceToken: String
    ): Observable<List<Deal>>

    /**
     * Gson writes the Full object as the JSON body, and the answer is parsed as a list of
     * ViewedDeal rather than the Deal list the GET variants return.
     */
    @POST("/v1/user/viewed_deals")
    fun postViewedDeal(
        @Header("Authorization") accessToken: String,
        @Body deal: Full
    ): Observable<List<ViewedDeal>>

    /**
     * type fills a path segment and is URL-encoded, so a value containing a slash is sent as %2F
     * instead of starting a new segment.
     */
    @GET("v1/user/payments/{type}/check_transaction")
    fun checkTransactionStatus(
        @Header("Authorization") accessToken: String,
        @Path("type") type: String,
        @Query("payment_transaction_id") transactionId: Long
    ): Observable<WFPTransactionStatusResponse>

    /**
     * Each map entry becomes its own query parameter next to fields, page and per_page, so an
     * empty map adds nothing. A null value in the map makes Retrofit throw before the request is
     * sent.
     */
    @GET("v1/deals/search")
    fun getDealsByFilters(
        @Header("Authorization") accessToken: String,
        @QueryMap filters: Map<String, String>,
        @Query("fields") fields: String,
        @Query("page") pageNumber: Int,
        @Query("per_page") perPage: Int
    ): Observable<Response<List<Deal>>>

    @GET("v1/deals/{deal_id}/payment_methods")
    fun getAvailablePaymentMethods(
        @Header("Authorization") accessToken: String,
        @Path("deal_id") dealId: Long
    ): Observable<List<PaymentMethod>>

    @GET("v1/deals/{deal_id}/comments")
    fun getComments(
        @Header("Authorization") accessToken: String,
        @Path("deal_id") dealId: Long,
        @Query("page") pageNumber: Int,
        @Query("per_page") perPage: Int
    ): Observable<Response<List<Comment>>>

    @GET("v1/deals/{id}")
    fun getDealDetail(
        @Header("Authorization") accessToken: String,
        @Path("id") id: Long
    ): Observable<DealDetailed>

    @GET("v1/deals/week_top")
    fun getWeekTop(
        @Header("Authorization") accessToken: String,
        @QueryMap filters: Map<String, String>,
        @Query("fields") fields: String,
        @Query("page") pageNumber: Int,
        @Query("per_page") perPage: Int
    ): Observable<Response<List<Deal>>>

    /**
     * bonusPayment is a non-null Boolean, so bonus_payment=true or bonus_payment=false is always
     * part of the URL.
     */
    @GET("v1/cities/{cityId}/deals")
    fun getDealsForCity(
        @Header("Authorization") accessToken: String,
        @Path("cityId") cityId: Long,
        @Query("fields") fields: String,
        @Query("page") pageNumber: Int,
        @Query("per_page") perPage: Int,
        @Query("bonus_payment") bonusPayment: Boolean
    ): Observable<Response<List<Deal>>>

    @GET("v1/cities/{city_id}/popular_category")
    fun getPopularCategory(
        @Path("city_id") cityId: Long
    ): Observable<PopularCategory>

    @GET("v1/cities/{cityId}/categories/{categoryId}/top_deals")
    fun getTopDeals(
        @Header("Authorization") accessToken: String,
        @Path("cityId") cityId: Long,
        @Path("categoryId") categoryId: Long,
        @Query("fields") fields: String
    ): Observable<TopDealsResponse>

    /**
     * storeType is an ordinary nullable query despite its line break: null drops store from the
     * URL, while active is always sent.
     */
    @GET("v1/cities/{city_id}/news_items")
    fun getNews(
        @Header("Authorization") accessToken: String,
        @Path("city_id") city: Long,
        @Query("active") active: Boolean,
        @Query("store")
        storeType: String?
    ): Observable<List<News>>

    @POST("/v1/news_items/views")
    fun viewAll(
        @Header("Authorization") accessToken: String
    ): Completable

    @POST("/v1/news_items/{news_item_id}/views")
    fun viewNew(
        @Header("Authorization") accessToken: String,
        @Path("news_item_id") newsItemId: Long
    ): Observable<Unit>

    @GET("v1/app_banners")
    fun getMainPageBanners(
        @Query("city_id") cityId: Long
    ): Observable<List<MainPageBanner>>

    /**
     * Each of active, used and finished is sent only when non-null, so with all three left at
     * their defaults, only page and per_page reach the server.
     */
    @GET("v1/user/coupons")
    fun getCoupons(
        @Header("Authorization") token: String,
        @Query("page") pageNumber: Int,
        @Query("per_page") perPage: Int,
        @Query("active") active: Boolean? = null,
        @Query("used") used: Boolean? = null,
        @Query("finished") finished: Boolean? = null
    ): Observable<Response<List<Coupon>>>

    @GET("v1/user/coupons/{id}")
    fun getCoupon(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Observable<Coupon>

    /**
     * This variant has no finished flag, since the finished state is already expressed by the
     * path.
     */
    @GET("v1/user/coupons/finished")
    fun getFinishedCoupons(
        @Header("Authorization") token: String,
        @Query("page") pageNumber: Int,
        @Query("per_page") perPage: Int,
        @Query("active") active: Boolean? = null,
        @Query("used") used: Boolean? = null
    ): Observable<Response<List<Coupon>>>

    /**
     * statuses and ids are single strings sent as given, so any list must be joined into one
     * string by the caller.
     */
    @GET("v1/user/orders")
    fun getOrders(
        @Header("Authorization") token: String,
        @Query("status") statuses: String,
        @Query("ids") ids: String,
        @Query("page") pageNumber: Int,
        @Query("per_page") perPage: Int
    ): Observable<Response<List<Order>>>

    @GET("v1/user/orders/{id}")
    fun getOrder(@Header("Authorization") token: String,
                 @Path("id") id: Long): Observable<Order>

    /**
     * Gson writes the map as a JSON object; for example, mapOf("id" to 7L) becomes {"id":7}. The
     * keys are not fixed by this signature.
     */
    @POST("v1/user/order_attempts")
    fun sendOrderAttempt(@Header("Authorization") token: String,
                         @Body body: Map<String, Long>): Completable

    /**
     * The used flag goes in the query string of the PATCH; no request body is sent.
     */
    @PATCH("v1/user/coupons/{id}")
    fun patchCoupon(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Query("used") isUsed: Boolean
    ): Observable<Coupon>

    /**
     * code is URL-encoded into the path, so a code such as AB/1 is sent as AB%2F1; couponsCount is
     * sent under the name count.
     */
    @GET("v1/purchase_coupons/{code}")
    fun getDiscountInfo(
        @Header("Authorization") token: String,
        @Path("code") code: String,
        @Query("deal_id") dealId: Long,
        @Query("count") couponsCount: Int
    ): Observable<DiscountInfoResponse>

    /**
     * Form post to phone/verify carrying smsCode as code=…, whereas verifyPhoneNumber sends
     * number=… to phone/send_code.
     */
    @FormUrlEncoded
    @POST("/v1/user/phone/verify")
    fun sendVerificationCode(
        @Header("Authorization") token: String,
        @Field("code") smsCode: String
    ): Observable<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("/v1/user/phone/send_code")
    fun verifyPhoneNumber(
        @Header("Authorization") token: String,
        @Field("number") phone: String
    ): Observable<Response<BaseResponse>>

    @FormUrlEncoded
    @PUT("oauth/update_password")
    fun putPasswordUpdate(
        @Header("Authorization") providerToken: String,
        @Field("email") email: String,
        @Field("password") newPassword: String,
        @Field("password_confirmation") newPasswordRepeat: String,
        @Field("token") resetToken: String
    ): Observable<BaseResponse>

    @GET("oauth/check_reset_password_token")
    fun checkResetPasswordCode(
        @Header("Authorization") providerToken: String,
        @Query("token") codeConfirm: String,
        @Query("email") email: String
    ): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("v1/feedbacks")
    fun postFeedback(
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): Observable<Response<BaseResponse>>

    @GET("v1/user/credit_cards")
    fun getCreditCards(
        @Header("Authorization") token: String
    ): Observable<List<CreditCard>>

    @DELETE("v1/user/credit_cards/{id}")
    fun deleteCreditCard(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Observable<CreditCard>

    @Multipart
    @POST("v1/comment_pictures")
    fun uploadPicture(
        @Header("Authorization") token: String,
        @Part parts: List<MultipartBody.Part>
    ): Observable<List<CommentPicture>>

    /**
     * The list field is repeated once per id: listOf(3L, 8L) gives
     * comment[picture_ids][]=3&comment[picture_ids][]=8, and an empty list sends no such field.
     * rating goes through Float.toString, so 4f is sent as 4.0.
     */
    @FormUrlEncoded
    @POST("v1/user/comments")
    fun postComment(
        @Header("Authorization") token: String,
        @Field("comment[deal_id]") dealId: Long,
        @Field("comment[content]") text: String,
        @Field("comment[author_name]") authorName: String,
        @Field("comment[rating]") rating: Float,
        @Field("comment[deal_address_id]") dealAddressId: Long,
        @Field("comment[picture_ids][]") picturesIds: List<Long>
    ): Observable<Comment>

    /**
     * vote is a query parameter on a bodyless POST; deleteLikeInComment sends the same vote query
     * to the same path with DELETE.
     */
    @POST("v1/comments/{id}/vote")
    fun postCommentVote(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Query("vote") vote: String
    ): Observable<CommentVoteResponse>

    /**
     * The argument named dealId fills the comment_id path segment, so the value passed there must
     * be the comment's id.
     */
    @DELETE("/v1/comments/{comment_id}/vote")
    fun deleteLikeInComment(
        @Header("Authorization") token: String,
        @Path("comment_id") dealId: Long,
        @Query("vote") vote: String
    ): Observable<CommentVoteResponse>

    /**
     * RefundRequest is serialized by Gson as the JSON body.
     */
    @POST("v1/user/coupon_refund_requests")
    fun postRefundRequest(
        @Header("Authorization") token: String,
        @Body refundRequest: RefundRequest
    ): Observable<Response<BaseResponse>>

    @POST("v1/user/delete_user_data")
    fun deleteAccount(
        @Header("Authorization") token: String,
        @Query("password") password: String
    ): Completable

    @FormUrlEncoded
    @POST("oauth/reset_password_token")
    fun postPasswordResetToken(
        @Header("Authorization") token: String,
        @Field("email") email: String
    ): Observable<Response<BaseResponse>>

    @GET("v1/user/profile")
    fun getUserProfile(
        @Header("Authorization") accessToken: String
    ): Observable<User>

    /**
     * Only the keys present in fields are sent, each value through toString; the updated User
     * arrives inside the Response.
     */
    @FormUrlEncoded
    @PUT("v1/user/profile")
    fun putUserProfile(
        @Header("Authorization") token: String,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): Observable<Response<User>>

    @GET("v1/user/favorites")
    fun getFavourites(
        @Header("Authorization") token: String,
        @Query("favorite[favoritable_type]") favouritableType: String,
        @Query("page") pageNumber: Int,
        @Query("per_page") perPage: Int,
        @Query("is_active") isActive: Boolean
    ): Observable<Response<List<FavouriteDeal>>>

    @FormUrlEncoded
    @POST("v1/user/favorites")
    fun postFavourite(
        @Header("Authorization") token: String,
        @Field("favorite[city_id]") cityId: Long,
        @Field("favorite[favoritable_id]") productId: Long,
        @Field("favorite[favoritable_type]") type: String
    ): Observable<Response<FavouriteDeal>>

    /**
     * The path takes the favorite record's id, which is not the favoritable_id that postFavourite
     * sends.
     */
    @DELETE("v1/user/favorites/{favoriteId}")
    fun deleteFavourite(
        @Header("Authorization") token: String,
        @Path("favoriteId") id: Long
    ): Observable<Response<FavouriteDeal>>

    /**
     * invite_type travels in the query string of a POST that has no body.
     */
    @POST("v1/user/invite_statistics")
    fun sendInviteAction(
        @Header("Authorization") jwtToken: String,
        @Query("invite_type") type: String
    ): Observable<BaseResponse>

    /**
     * Besides changeToken, the only other Single-returning method, and sent without an
     * Authorization header.
     */
    @GET("v1/merchant_pages/{id}")
    fun getMerchantDetail(@Path("id") id: Long): Single<MerchantDetailed>

    /**
     * Retrofit percent-encodes the query value, so spaces and non-ASCII letters in it are safe to
     * pass as plain text.
     */
    @GET("v1/keywords/search")
    fun getKeywords(@Query("q") query: String,
                    @Query("city_id") cityId: Long): Observable<List<SearchKeyword>>
}
