/*
 * Declares Retrofit suspend endpoints under v1/user: a GET returning ProfileDTO and form-encoded
 * PUT and POST calls whose responses are not read.
 */
package ua.drabetor.app.feature.profile.data

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import ua.drabetor.app.common.BaseApi2
import ua.drabetor.app.feature.profile.data.model.ProfileDTO

interface ProfileApi : BaseApi2 {

    @GET("v1/user/profile")
    suspend fun getUserProfile(): ProfileDTO

    @FormUrlEncoded
    @PUT("v1/user/profile")
    suspend fun updateEmail(
        @Field("user[email]") email: String
    )

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not relative to the
     * base url's path.
     */
    @FormUrlEncoded
    @POST("/v1/user/phone/send_code")
    suspend fun verifyPhoneNumber(
        @Field("number") phoneNumber: String
    )

    @FormUrlEncoded
    @POST("/v1/user/phone/verify")
    suspend fun sendVerificationCode(
        @Field("code") verificationCode: String
    )
}
