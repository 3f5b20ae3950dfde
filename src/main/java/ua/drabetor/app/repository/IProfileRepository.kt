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
     * Feedback fields go as an untyped map, and their values may be null.
     */
    fun postFeedback(feedbackDto :Map<String, Any?>): Observable<Response<BaseResponse>>
    /**
     * parentId links a reply to its parent comment; photos are uploaded together with the text.
     */
    fun postComment(dealId: Long, token: String, text: String, rating: Float, parentId: Long, photos: List<File>): Observable<Comment>


    fun sendVerificationCode(phone: String, token:String): Observable<Response<BaseResponse>>
    fun verifyPhoneNumber(phone: String, token:String): Observable<Response<BaseResponse>>

    /**
     * Refreshes the stored tokens; it has no result.
     */
    fun updateTokens(): Completable
    fun sendOneSignal(): Completable

    fun sendForgotPassword(email: String, lang: String): Observable<Response<BaseResponse>>
    /**
     * Checks the reset token before updatePassword is called with the same email, lang and token.
     */
    fun checkResetToken(email: String, lang: String, token:String): Observable<BaseResponse>
    fun updatePassword(email: String, lang: String, token:String, newPwd: String, confPwd: String): Observable<BaseResponse>
    fun sendInviteAction(action: String, token:String): Observable<BaseResponse>


    /**
     * The whole Response is returned so callers can inspect the status on failure.
     */
    fun changePassword(token:String, oldPassword: String, passwordNew: String): Observable<Response<User>>

    fun deleteAccount(token:String): Completable
    /**
     * Clears the session; deleteAccount takes an explicit token instead.
     */
    fun logOut(): Completable

    fun postRefund(refundRequest: RefundRequest): Observable<Response<BaseResponse>>
}
