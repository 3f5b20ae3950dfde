/*
 * Holds LiveData for news, unseen news count, favourites count, loading state and token checks,
 * filled from repositories injected through Kodein. Each load method hands a repository stream and
 * its handlers to the inherited loadData. Several handlers are separate classes in this package
 * that write straight into the public mutable fields. Values are set with postValue, so they can
 * be written from background threads.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.wallet.PaymentData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.kodein.di.generic.instance
import ua.drabetor.app.log
import ua.drabetor.app.model.News
import ua.drabetor.app.repository.IFavouriteRepository
import ua.drabetor.app.repository.INewsRepository
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.repository.IStartupRepository

class MainViewModel(context: Context) : BaseViewModel(context) {
    
    val startupRepository: IStartupRepository by instance()
    val favouriteRepository: IFavouriteRepository by instance()
    private val newsRepository: INewsRepository by instance()
    val profileRepository: IProfileRepository by instance()
    
    val newsLiveData = MutableLiveData<List<News>>()
    val newsUnseenCountLiveData = MutableLiveData<Int>()
    
    /**
     * Public so the add and remove response handlers can post counts, while the UI reads the
     * read-only favouritesCount.
     */
    val _favouritesCount = MutableLiveData<Int?>()
    val favouritesCount: LiveData<Int?> = _favouritesCount
    
    val showLoadingLiveData = MutableLiveData<Boolean>()
    
    /**
     * TokensUpdatedAction and TokensUpdatedErrorConsumer both post here, on success and on
     * failure, and observers see it as tokensChecked.
     */
    val _tokensUpdated = MutableLiveData<Unit>()
    val tokensChecked: LiveData<Unit> = _tokensUpdated
    
    fun getFavouritesCount() = loadData(
        observable = favouriteRepository.getFavouritesCount(),
        onNext = { _favouritesCount.postValue(it) },
        onError = { it.printStackTrace() }
    )
    
    fun getNews() = loadData(
        // the unseen count is refreshed once the news stream completes
        observable = newsRepository.getNews().doOnComplete {
            // This nested load passes only a next handler, which posts straight into
            // newsUnseenCountLiveData.
            loadData(newsRepository.getUnseenNewsCount(), newsUnseenCountLiveData::postValue)
        },
        onNext = {
            newsLiveData.postValue(it)
        },
        onError = {
            it.printStackTrace()
        }
    )

    fun addFavourite(dealId: Long, isAdded: (Int) -> Unit) = loadData(
        favouriteRepository.addFavourite(dealId),
        AddFavouriteResponseHandler(this, isAdded),
        AddFavouriteErrorLogger
    )

    /**
     * The repository takes a Long id, so the Int favourite id is widened here.
     */
    fun removeFavourite(favouriteId: Int) = loadData(
        favouriteRepository.removeFavourite(favouriteId.toLong()),
        RemoveFavouriteResponseHandler(this),
        RemoveFavouriteErrorLogger
    )

    /**
     * The Single always emits true, so it == true only turns Boolean? into Boolean and the loading
     * screen is shown on the main thread. The caller owns the returned Disposable.
     */
    fun shouldShowLoadingScreen(): Disposable = Single.create(AlwaysSucceedOnSubscribe)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ LoadingStateHandler(this)(it == true) }, ShouldShowLoadingErrorPrinter)

    // Google Pay results are not sent anywhere: payments are not rebuilt here, so the data is
    // only logged.
    fun handlePaymentSuccess(paymentData: PaymentData) {
        log(paymentData.toJson())
    }
}
