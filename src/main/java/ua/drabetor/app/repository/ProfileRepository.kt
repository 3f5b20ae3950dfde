/*
 * Wraps the Retrofit API for profile, password, comment, card and refund calls. Where a caller
 * passes no token, it uses the token Prefs holds for the current provider, or an empty string if
 * Prefs has none, so requests are still sent. Most methods return the API stream unchanged;
 * getProfileFromNetwork, logOut and updateTokens also write to Prefs, clearing or replacing tokens
 * per provider. postComment chains two requests: the pictures are uploaded first and their ids go
 * into the comment post.
 */
package ua.drabetor.app.repository

import android.annotation.SuppressLint
import com.onesignal.OneSignal
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import java.io.File
import java.util.UUID
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import retrofit2.Response
import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.model.CreditCard
import ua.drabetor.app.model.OneSignalPlayers
import ua.drabetor.app.model.RefundRequest
import ua.drabetor.app.model.UpdateUserDTO
import ua.drabetor.app.model.User
import ua.drabetor.app.model.comment.Comment
import ua.drabetor.app.model.comment.CommentPicture
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.currentProvider
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.utils.setProfileFlow
import ua.drabetor.app.utils.updateTokenByProvider

/**
 * Prefs key for a boolean flag that logOut resets to false.
 */
private const val ONE_SIGNAL_EXIST = "oneSignalExist"

class ProfileRepository(
        private val service: RetrofitService,
        val prefs: Prefs,
        utmHolder: UTMHolder
) : IProfileRepository {

    /**
     * Errors still reach the subscriber because doOnError only adds a side effect. A network
     * failure or any status other than 401 leaves the stored token in place.
     */
    override fun getProfileFromNetwork(token: String?): Observable<User> {
        return service.api.getUserProfile(token ?: prefs.getTokenByCurrentUser() ?: "")
                .doOnError {
                    // 401 Unauthorized: drop the stored token of the current provider
                    if (it is HttpException) {
                        if (it.code() == 401) prefs.updateTokenByProvider(prefs.currentProvider, null)
                    }
                }
    }

    override fun checkResetToken(token: String, email: String, code: String): Observable<BaseResponse> =
            service.api.checkResetPasswordCode(token, code, email)

    override fun updatePassword(
            token: String, email: String,
            code: String, password: String,
            passwordConfirmation: String
    ): Observable<BaseResponse> =
            service.api.putPasswordUpdate(token, email, password, passwordConfirmation, code)

    override fun changePassword(
            currentPassword: String?,
            password: String?,
            passwordConfirmation: String?
    ): Observable<Response<User>> {
        // Only non-null arguments become form fields, so a null value leaves its key out instead
        // of sending it empty. With all three null, the PUT goes out with an empty field map.
        val args = mutableMapOf<String, Any>()
            .apply {
                currentPassword?.let { put("user[current_password]", it) }
                password?.let { put("user[password]", it) }
                passwordConfirmation?.let { put("user[password_confirmation]", it) }
            }

        return service.api.putUserProfile(
                token = prefs.getTokenByCurrentUser() ?: "",
                fields = args
        )
    }

    override fun updateProfile(dto: UpdateUserDTO): Observable<Response<User>> {
        // Uses the same partial-update rule and endpoint as changePassword, with a different key
        // set. For example, a DTO with only email set sends just user[email].
        val args = mutableMapOf<String, Any>()
            .apply {
                dto.firstName?.let { put("user[first_name]", it) }
                dto.lastName?.let { put("user[last_name]", it) }
                dto.sex?.let { put("user[sex]", it) }
                dto.email?.let { put("user[email]", it) }
            }

        return service.api.putUserProfile(
                token = prefs.getTokenByCurrentUser() ?: "",
                fields = args
        )
    }

    override fun sendInviteAction(action: String, token: String): Observable<BaseResponse> {
        return service.api.sendInviteAction(token, action)
    }

    override fun logOut(): Completable {
        // The device's OneSignal registration is deleted first, but onErrorComplete turns any
        // failure into completion. Local logout therefore still happens offline or with a rejected
        // token.
        return service.api.deleteOneSignalPlayers(
                prefs.getTokenByCurrentUser() ?: "",
                prefs.getString("deviceId") ?: ""
        )
                .onErrorComplete()
                .andThen(CompletableSource { observer ->
                    with(prefs) {
                        // This block runs only when the andThen source is subscribed, after the
                        // delete call has ended. Calling logOut without subscribing clears
                        // nothing.
                        updateTokenByProvider(currentProvider, null)
                        setProfileFlow(ProfileFlow.AUTOLOGIN)
                        set(ONE_SIGNAL_EXIST, false)
                        set("InviteLink", "")
                    }
                    // Completing by hand is required here. Without onComplete, the returned
                    // Completable would never finish.
                    observer.onComplete()
                })
    }

    /**
     * The player id comes from the OneSignal SDK's device state. It falls back to an empty string
     * when that state or its user id is null, and the device id does the same when Prefs lacks it.
     */
    override fun sendOneSignal(): Completable =
            service.api.sendOneSignalPlayers(
                    prefs.getTokenByCurrentUser() ?: "",
                    OneSignalPlayers(
                            playerId = OneSignal.getDeviceState()?.userId ?: "",
                            deviceId = prefs.getString("deviceId") ?: ""
                    )
            )

    override fun sendForgotPassword(token: String, email: String): Observable<Response<BaseResponse>> =
            service.api.postPasswordResetToken(token, email)

    override fun postFeedback(feedbackMap: Map<String, Any>): Observable<Response<BaseResponse>> =
            service.api.postFeedback(feedbackMap)

    override fun sendVerificationCode(
            token: String?,
            code: String
    ): Observable<Response<BaseResponse>> =
            service.api.sendVerificationCode(
                    token ?: prefs.getTokenByCurrentUser() ?: "",
                    code
            )

    override fun verifyPhoneNumber(
            token: String?,
            phone: String
    ): Observable<Response<BaseResponse>> =
            service.api.verifyPhoneNumber(
                    token ?: prefs.getTokenByCurrentUser() ?: "",
                    phone
            )


    override fun postComment(
            buyId: Long,
            comment: String,
            authorName: String,
            rating: Float,
            replyId: Long,
            commentPictures: List<File>
    ): Observable<Comment> {
        // With no pictures, the upload request is skipped and an empty list flows on, so the
        // comment is posted with no picture ids. Both branches yield a list of CommentPicture that
        // the map below turns into ids.
        return if (commentPictures.isEmpty()) {
            Observable.just(emptyList<CommentPicture>())
        } else {
            val parts = ArrayList<MultipartBody.Part>()
            // Each file gets its own builder with a random boundary, used only to build one part
            // with custom headers. The built body is discarded and only its parts are collected.
            // For two files the part names are comment_picture[0] and comment_picture[1], and each
            // file is sent as image/png whatever its real format.
            commentPictures.forEachIndexed { index, image ->
                val d = MultipartBody.Builder(UUID.randomUUID().toString())
                        .setType(MultipartBody.FORM)
                        .addPart(
                                headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"comment_picture[$index]\"; filename=\"${image.name}\"",
                                        "App-version",
                                        "7.7.3"
                                ),
                                image.asRequestBody("image/png".toMediaTypeOrNull())
                        )
                        .build()
                parts.addAll(d.parts)
            }
            service.api
                    .uploadPicture(
                            prefs.getTokenByCurrentUser() ?: "",
                            parts
                            )
        }.map { it.map(CommentPicture::id) }
                .flatMap {
                    // flatMap starts the comment request only after the upload emits, so an upload
                    // error ends the stream without posting. The token is read from Prefs again at
                    // this moment.
                    service.api
                            .postComment(
                                    prefs.getTokenByCurrentUser() ?: "",
                                    buyId,
                                    comment,
                                    authorName,
                                    rating,
                                    replyId,
                                    it)
                }
    }

    override fun getCreditCards(): Observable<List<CreditCard>> {
        return service.api
                .getCreditCards(prefs.getTokenByCurrentUser() ?: "")
    }

    override fun deleteCreditCard(cardId: Long): Observable<CreditCard> {
        return service.api
                .deleteCreditCard(prefs.getTokenByCurrentUser() ?: "", cardId)
    }

    /**
     * Sends the password with the current token. Unlike logOut, this clears nothing in Prefs.
     */
    override fun deleteAccount(password: String): Completable {
        return service.api
                .deleteAccount(prefs.getTokenByCurrentUser() ?: "", password)
    }

    /**
     * Delegates to the service, because this repository keeps no base URL of its own.
     */
    override fun updateProvider(baseUrl: String) {
        service.updateProvider(baseUrl)
    }

    @SuppressLint("CheckResult")
    override fun updateTokens(): Completable {
        // Both the success and error callbacks complete, so this Completable never signals an
        // error. A failed merge leaves the stored tokens and the tokenUpdated flag as they were.
        return Completable.create { emitter ->
            service.mergeProfiles()
                    .subscribe(
                            {
                                prefs.set("tokenUpdated", true)
                                // Each token from the merge result is stored under a fixed
                                // provider key, whichever provider is current. The flag above is
                                // set before either token is written.
                                prefs.updateTokenByProvider("https://api.shop-two.example/", it.sdToken)
                                prefs.updateTokenByProvider("https://api.shop-one.example/", it.pnToken)
                                emitter.onComplete()
                            },
                            { emitter.onComplete() }
                    )
        }
    }

    /**
     * The refund request is sent as given, with only the current provider's token added.
     */
    override fun postRefund(refundRequest: RefundRequest): Observable<Response<BaseResponse>> {
        return service.api
                .postRefundRequest(
                        prefs.getTokenByCurrentUser() ?: "",
                        refundRequest
                )
    }

}
