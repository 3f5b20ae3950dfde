/*
 * Each operation first posts an in-progress state, then a success or an error state on the same
 * RequestLiveData. A screen therefore observes one LiveData per operation.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.kodein.di.generic.instance
import retrofit2.HttpException
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.model.User
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.ui.activity.RequestLiveData
import ua.drabetor.app.utils.getTokenByCurrentUser

/**
 * The feedback form: prefills name and email from the profile and sends the message.
 */
class FeedbackViewModel(context: Context) : BaseViewModel(context) {

    private val profileRepository: IProfileRepository by instance()

    val profileLiveData = RequestLiveData<User>()
    val postFeedbackLiveData = RequestLiveData<BaseResponse>()

    /**
     * Loads the signed-in user's profile; a guest gets a Success without data.
     */
    fun getUser(): Disposable {
        profileLiveData.postInProgress()
        val token = getTokenByCurrentUser(prefs)
        // A guest gets no request. An already disposed Disposable is returned, so callers handle
        // both paths the same way.
        if (token.isNullOrEmpty()) {
            profileLiveData.postSuccess(null)
            return Disposables.disposed()
        }
        // Neither load is added to compositeDisposable, so the caller owns the returned
        // Disposable.
        return loadData(
            profileRepository.getProfileFromNetwork(token),
            profileLiveData::postSuccess,
            profileLiveData::postError
        )
    }

    fun postFeedback(name: String, email: String, categoryId: String, text: String): Disposable {
        postFeedbackLiveData.postInProgress()
        // The four form values go as a map keyed name, email, category_id and text. A reply that
        // isn't successful becomes an HttpException error, and a failed request reaches postError
        // directly.
        return loadData(
            profileRepository.postFeedback(
                mapOf("name" to name, "email" to email, "category_id" to categoryId, "text" to text)
            ),
            { response ->
                if (response.isSuccessful) postFeedbackLiveData.postSuccess(response.body())
                else postFeedbackLiveData.postError(HttpException(response))
            },
            postFeedbackLiveData::postError
        )
    }
}
