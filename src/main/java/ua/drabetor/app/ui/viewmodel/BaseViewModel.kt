/*
 * Base ViewModel that gets ConnectivityManager and Prefs from the closest Kodein container and
 * runs Rx streams for subclasses. Each loadData variant subscribes on the IO scheduler and
 * delivers on the main thread. Failures become LiveData posts: networkLiveData for unknown hosts,
 * errorLiveData with one fixed localized message, and errorTypeLiveData for Single errors only.
 * The returned Disposable is not tracked here, so callers add it to compositeDisposable for
 * onCleared to dispose.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import retrofit2.HttpException
import ua.drabetor.app.R
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.utils.Prefs

open class BaseViewModel(val context: Context) :
    ViewModel(), KodeinAware {

    /**
     * Resolved lazily from the context, and the instance delegates below look up their values on
     * first access, which the init block triggers for connectivityManager.
     */
    override val kodein: Kodein by closestKodein(context)
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext
    override val kodeinTrigger: KodeinTrigger?
        get() = null

    private val connectivityManager by instance<ConnectivityManager>()
    val prefs by instance<Prefs>()

    /**
     * Always gets the same R.string.error_loading_data text rather than the throwable's message,
     * so observers cannot tell errors apart from this value.
     */
    val errorLiveData = MutableLiveData<String>()
    /**
     * Only the Single overload posts here, and it does so for every error, even when the caller
     * passed its own onError.
     */
    val errorTypeLiveData = MutableLiveData<Throwable?>()
    val networkLiveData = MutableLiveData<ConnectionStates>()
    private val _showingProgress = MutableLiveData<Boolean>()

    val showingProgress: LiveData<Boolean> = _showingProgress

    val compositeDisposable = CompositeDisposable()

    init {
        // When no default network is active, DISCONNECTED is posted and a listener flips the state to
        // CONNECTED once the network comes up. The listener is never removed.
        if (connectivityManager.isDefaultNetworkActive)
            networkLiveData.postValue(ConnectionStates.CONNECTED)
        else {
            networkLiveData.postValue(ConnectionStates.DISCONNECTED)
            connectivityManager.addDefaultNetworkActiveListener {
                networkLiveData.postValue(ConnectionStates.CONNECTED)
            }
        }
    }

    /**
     * With no onError, an UnknownHostException marks the network DISCONNECTED and the generic
     * message is posted. With an onError, both are skipped and only the callback runs. For
     * example, a DNS failure with onError = null posts DISCONNECTED, the error text and the
     * throwable.
     */
    fun <T : Any> loadData(
        single: Single<T>, onSuccess: ((t: T) -> Unit), onError: ((t: Throwable) -> Unit)? = null
    ): Disposable {
        return single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                if (onError == null) {
                    if (it is UnknownHostException) networkLiveData.postValue(ConnectionStates.DISCONNECTED)
                    it.localizedMessage
                    this::class.java.canonicalName
                    errorLiveData.postValue(context.getString(R.string.error_loading_data))
                }
                errorTypeLiveData.postValue(it)
                onError?.invoke(it)
            }, onSuccess = onSuccess)
    }

    /**
     * Unlike the Single overload, this one posts DISCONNECTED for unknown hosts whatever the flags
     * and always runs onError. Errors other than UnknownHostException and HttpException never
     * reach errorLiveData. An HTTP 500 with shouldReportError true posts the error text, while an
     * HTTP 401, or any HTTP error with shouldReportError false, posts nothing.
     */
    fun <T : Any> loadData(
        observable: Observable<T>,
        onNext: ((t: T) -> Unit),
        onError: ((t: Throwable) -> Unit)? = null,
        onComplete: () -> Unit = {},
        shouldReportError: Boolean = true
    ): Disposable {
        // In onNext, a BaseResponse whose error is non-empty is treated as a failure while
        // shouldReportError is true: the error text is posted and the caller's onNext is skipped.
        // Otherwise the item passes through to onNext unchanged.
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                if (it is UnknownHostException)
                    networkLiveData.postValue(ConnectionStates.DISCONNECTED)
                else if (shouldReportError && it is HttpException) {
                    // 401 responses are not reported as loading errors
                    if (it.code() != 401) {
                        it.localizedMessage
                        this::class.java.canonicalName
                        errorLiveData.postValue(context.getString(R.string.error_loading_data))
                    }
                }
                onError?.invoke(it)
            }, onComplete = onComplete, onNext = {
                if (it is BaseResponse && it.error.isNotEmpty() && shouldReportError)
                    errorLiveData.postValue(context.getString(R.string.error_loading_data))
                else onNext.invoke(it)
            })
    }

    fun <T : Any> loadDataWithProgress(
        observable: Observable<T>,
        onNext: ((t: T) -> Unit),
        onError: ((t: Throwable) -> Unit)? = null,
        onComplete: () -> Unit = {},
        shouldReportError: Boolean = true
    ): Disposable {
        // Set before subscribing and cleared only in onError or onComplete, so the progress flag
        // stays true across every onNext of a stream that emits many items.
        _showingProgress.postValue(true)
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                _showingProgress.postValue(false)
                if (it is UnknownHostException)
                    networkLiveData.postValue(ConnectionStates.DISCONNECTED)
                else if (shouldReportError && it is HttpException) {
                    // 401 responses are not reported as loading errors
                    if (it.code() != 401) {
                        it.localizedMessage
                        this::class.java.canonicalName
                        errorLiveData.postValue(context.getString(R.string.error_loading_data))
                    }
                }
                onError?.invoke(it)
            }, onComplete = {
                _showingProgress.postValue(false)
                onComplete.invoke()
            }, onNext = {
                if (it is BaseResponse && it.error.isNotEmpty() && shouldReportError)
                    errorLiveData.postValue(context.getString(R.string.error_loading_data))
                else onNext.invoke(it)
            })
    }

    enum class ConnectionStates {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes everything that was added and leaves the container reusable. Only
        // Disposables that a subclass added are cancelled here.
        compositeDisposable.clear()
    }
}
