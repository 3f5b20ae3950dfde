/*
 * Declares Retrofit suspend endpoints for the auth flow: phone and SMS code checks, password
 * sign-in, social sign-in, sign-up and password reset. Each call takes the Authorization header
 * value as given and adds no prefix of its own. JSON calls send a caller-built string map as the
 * body, while sign-up and social sign-in post form-encoded fields with bracketed keys.
 */
package ua.drabetor.app.feature.auth.data

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import ua.drabetor.app.common.BaseApi2
import ua.drabetor.app.feature.auth.data.model.LoginDTO
import ua.drabetor.app.feature.auth.data.model.PhoneConfirmationDTO
import ua.drabetor.app.feature.auth.data.model.PhoneConfirmationStatusDTO

interface AuthApi : BaseApi2 {

    /**
     * The caller builds the body keys; the reply is read as a confirmation status.
     */
    @POST("/oauth/phone_auth_check")
    suspend fun checkPhoneAuth(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): PhoneConfirmationStatusDTO

    @POST("/oauth/sms_auth_check")
    suspend fun sendAuthCode(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): PhoneConfirmationStatusDTO

    /**
     * The leading slash makes Retrofit resolve this from the host root, while login below is
     * relative to the base URL; both post to signin but read the reply as different DTOs.
     */
    @POST("/oauth/signin")
    suspend fun checkPhone(
        @Header("Authorization") token: String,
        @Body body: Map<String, String>
    ): PhoneConfirmationDTO

    /**
     * A null token makes Retrofit leave out the Authorization header.
     */
    @POST("oauth/signin")
    suspend fun login(
        @Header("Authorization") token: String?,
        @Body body: Map<String, String>
    ): LoginDTO

    /**
     * provider fills the path segment, and the auth[...] fields carry the provider's user id and
     * access token.
     */
    @FormUrlEncoded
    @POST("oauth/{provider}/signin")
    suspend fun socialSignIn(
        @Header("Authorization") token: String?,
        @Path("provider") provider: String,
        @Field("email") email: String,
        @Field("auth[uid]") uid: String,
        @Field("auth[access_token]") accessToken: String,
        @Field("invitation_token") invitationToken: String,
        @Field("store") store: String,
        @Field("utm_source") utmSource: String,
        @Field("utm_medium") utmMedium: String,
        @Field("utm_campaign") utmCampaign: String,
        @Field("utm_content") utmContent: String,
        @Field("utm_term") utmTerm: String
    ): LoginDTO

    /**
     * All form keys are nested under user[...]; cityId is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("oauth/signup")
    suspend fun signUp(
        @Header("Authorization") bearer: String,
        @Field(value = "user[email]") email: String,
        @Field(value = "user[password]") password: String,
        @Field(value = "user[password_confirmation]") passConfirm: String,
        @Field(value = "user[city_id]") cityId: Long,
        @Field(value = "user[sex]") gender: String,
        @Field(value = "user[invitation_token]") invitationRef: String,
        @Field(value = "user[store]") store: String,
        @Field(value = "user[utm_source]") utmSource: String,
        @Field(value = "user[utm_medium]") utmMedium: String,
        @Field(value = "user[utm_campaign]") utmCampaign: String,
        @Field(value = "user[utm_content]") utmContent: String,
        @Field(value = "user[utm_term]") utmTerm: String
    ): LoginDTO

    /**
     * Declares no result, so only a normal return or a thrown error tells the caller the outcome.
     */
    @POST("oauth/reset_password_token")
    suspend fun restorePassword(
        @Header("Authorization") token: String?,
        @Body body: Map<String, String>
    )
}
