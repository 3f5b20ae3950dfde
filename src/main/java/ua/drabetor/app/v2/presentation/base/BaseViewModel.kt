/*
 * Runs RxJava sources on the IO scheduler, delivers results on the Android main thread, and turns
 * failures into ErrorMsg values via handleError. Each load method posts the error to errorMessage
 * or a caller handler, and switches showingProgress off when the source ends. Every subscription
 * joins compositeDisposable, which onCleared clears.
 */
package ua.drabetor.app.v2.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import ua.drabetor.app.model.BaseResponse
import java.net.UnknownHostException

abstract class BaseViewModel : ViewModel() {
    /**
     * Clearing it in onCleared disposes all load subscriptions, so no callback reaches a cleared
     * view model.
     */
    protected val compositeDisposable = CompositeDisposable()

    val _errorMessage = MutableLiveData<ErrorMsg>()
    val errorMessage: LiveData<ErrorMsg> = _errorMessage

    /**
     * Receives NONE from handleError when a host cannot be resolved.
     */
    protected val _networkConnection = MutableLiveData<ConnectionStates>()

    protected val _showingProgress = MutableLiveData<Boolean>()
    val showingProgress: LiveData<Boolean> = _showingProgress

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Maps a stream failure to what the UI sees: HTTP 422 is parsed by handleErrorBody, any other
     * HTTP code or exception becomes a generic LoadErrorMsg, and an unknown host returns null
     * after posting NONE, so no message is shown.
     */
    private fun handleError(throwable: Throwable): ErrorMsg? {
        return when (throwable) {
            is HttpException -> {
                if (throwable.code() == 422)
                    handleErrorBody(throwable.response()?.errorBody())
                else LoadErrorMsg()
            }
            is UnknownHostException -> {
                _networkConnection.postValue(ConnectionStates.NONE)
                null
            }
            else -> {
                LoadErrorMsg()
            }
        }

    }

    /**
     * Expects a JSON body with "message" and "display_to_user"; a missing key or non-JSON body
     * yields a generic LoadErrorMsg.
     */
    fun handleErrorBody(body: ResponseBody?): LoadErrorMsg {
        return if (body != null) {
            // OkHttp's string() reads and closes the body, so it can be consumed only once.
            val responseBody = body.string()
            if (responseBody != null) {
                try {
                    // For {"message":"Wrong code","display_to_user":true} this yields
                    // LoadErrorMsg("Wrong code"); with false it yields LoadErrorMsg() with no
                    // text.
                    val jsonObject = JSONObject(responseBody)
                    val messageToUser = jsonObject.getString("message")

                    // the message is shown only when the server allows it
                    if (jsonObject.getBoolean("display_to_user")) {
                        LoadErrorMsg(messageToUser)
                    } else {
                        LoadErrorMsg()
                    }
                } catch (e: JSONException) {
                    LoadErrorMsg()
                }
            } else LoadErrorMsg()
        } else LoadErrorMsg()
    }

    /**
     * Leaves the progress flag untouched at start but posts false on error or completion; without
     * an onError handler the mapped error goes to errorMessage.
     */
    fun <T : Any> loadData(
        observable: Observable<T>,
        successBlock: (t: T) -> Unit,
        onError: ((e: Throwable) -> Unit)? = null,
        onComplete: () -> Unit = {}
    ) {
        observable
            .doOnNext { value ->
                if (value is BaseResponse && value.error.isNotEmpty()) {
                    // Throwing inside doOnNext ends the stream and sends it down the onError path,
                    // so a BaseResponse with a non-empty error is treated as a failure.
                    throw LoadErrorMsg(value.error)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    val error = handleError(throwable)
                    if (onError == null) {
                        // A null result, from an unknown host, is posted here as is, while a
                        // supplied handler is not called for it.
                        _errorMessage.postValue(error)
                    } else error?.let { onError.invoke(it) }
                    _showingProgress.postValue(false)
                },
                onComplete = {
                    onComplete()
                    _showingProgress.postValue(false)
                },
                onNext = successBlock
            ).addTo(compositeDisposable)
    }

    /**
     * Like loadData but posts true to showingProgress before subscribing. doAfterTerminate runs
     * after the subscriber's onError or onComplete, so the caller's hook runs last and progress
     * ends false on both paths.
     */
    fun <T : Any> loadDataWithProgress(
        observable: Observable<T>,
        successBlock: (t: T) -> Unit,
        onError: ((e: ErrorMsg) -> Unit)? = null,
        onComplete: () -> Unit = {},
        doAfterTerminate: () -> Unit = {}
    ) {
        _showingProgress.postValue(true)
        observable
            .doOnNext { value ->
                if (value is BaseResponse && value.error.isNotEmpty()) {
                    throw LoadErrorMsg(value.error)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                doAfterTerminate()
                _showingProgress.postValue(false)
            }
            .subscribeBy(
                onError = { throwable ->
                    val error = handleError(throwable)
                    if (onError == null) {
                        _errorMessage.postValue(error)
                    } else error?.let { onError.invoke(it) }
                    _showingProgress.postValue(false)
                },
                onComplete = {
                    onComplete()
                    _showingProgress.postValue(false)
                },
                onNext = successBlock
            ).addTo(compositeDisposable)
    }

    /**
     * Completable variant: there are no values, so only completion or error is handled, with the
     * same progress and error routing as the Observable version.
     */
    fun loadDataWithProgress(
        completable: Completable,
        onComplete: () -> Unit = {},
        onError: ((e: ErrorMsg) -> Unit)? = null,
        doAfterTerminate: () -> Unit = {}
    ) {
        _showingProgress.postValue(true)
        completable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                doAfterTerminate()
                _showingProgress.postValue(false)
            }
            .subscribeBy(
                onError = { throwable ->
                    val error = handleError(throwable)
                    if (onError == null) {
                        _errorMessage.postValue(error)
                    } else error?.let { onError.invoke(it) }
                    _showingProgress.postValue(false)
                },
                onComplete = {
                    onComplete()
                    _showingProgress.postValue(false)
                }
            ).addTo(compositeDisposable)
    }

}
