package ua.drabetor.app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import retrofit2.Response
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.model.CreditCard
import ua.drabetor.app.model.RefundRequest
import ua.drabetor.app.model.UpdateUserDTO
import ua.drabetor.app.model.User
import ua.drabetor.app.model.comment.Comment

interface IProfileRepository : ProviderMutable {

    /**
     * A null token is the default.
     */
    fun getProfileFromNetwork(token: String? = null): Observable<User>

    fun getCreditCards(): Observable<List<CreditCard>>
    fun deleteCreditCard(cardId: Long): Observable<CreditCard>
    fun updateProfile(updateUserDto: UpdateUserDTO): Observable<Response<User>>

    /**
     * Feedback fields go as an untyped form map; Retrofit rejects null values.
     */
    fun postFeedback(feedbackMap: Map<String, Any>): Observable<Response<BaseResponse>>
    /**
     * parentId links a reply to its parent comment; photos are uploaded together with the text.
     */
    fun postComment(dealId: Long, token: String, text: String, rating: Float, parentId: Long, photos: List<File>): Observable<Comment>


    /**
     * A null token sends the current user's one.
     */
    fun sendVerificationCode(token: String?, code: String): Observable<Response<BaseResponse>>
    fun verifyPhoneNumber(token: String?, phone: String): Observable<Response<BaseResponse>>

    /**
     * Refreshes the stored tokens; it has no result.
     */
    fun updateTokens(): Completable
    fun sendOneSignal(): Completable

    fun sendForgotPassword(token: String, email: String): Observable<Response<BaseResponse>>
    /**
     * Checks the reset code before updatePassword is called with the same token, email and code.
     */
    fun checkResetToken(token: String, email: String, code: String): Observable<BaseResponse>
    fun updatePassword(token: String, email: String, code: String, password: String, passwordConfirmation: String): Observable<BaseResponse>
    fun sendInviteAction(action: String, token:String): Observable<BaseResponse>


    /**
     * The whole Response is returned so callers can inspect the status on failure.
     */
    fun changePassword(currentPassword: String?, password: String?, passwordConfirmation: String?): Observable<Response<User>>

    fun deleteAccount(password: String): Completable
    /**
     * Clears the session of the current provider.
     */
    fun logOut(): Completable

    fun postRefund(refundRequest: RefundRequest): Observable<Response<BaseResponse>>
}
