/*
 * Loads profile-screen data (user, favourites count, news list and unseen-news count) by
 * subscribing repository streams on the IO scheduler and posting each result into its LiveData,
 * with errors only printed. Each load method returns its Disposable for the caller to keep and
 * dispose. getNews chains the unseen-count load after the news stream completes. switchProvider
 * stores the new provider before reloading the favourites count.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.kodein.di.generic.instance
import ua.drabetor.app.model.News
import ua.drabetor.app.model.User
import ua.drabetor.app.repository.ICityRepository
import ua.drabetor.app.repository.IFavouriteRepository
import ua.drabetor.app.repository.INewsRepository
import ua.drabetor.app.repository.IProfileRepository

class ProfileViewModel(context: Context) : BaseViewModel(context) {
    /**
     * Repositories are resolved lazily through Kodein's instance() delegate on first access.
     */
    val profileRepository: IProfileRepository by instance()
    private val favouriteRepository: IFavouriteRepository by instance()
    val cityRepository: ICityRepository by instance()
    private val newsRepository: INewsRepository by instance()

    fun getFavouritesCount() = favouriteRepository.getFavouritesCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                    onError = { it.printStackTrace() },
                    onNext = { favouritesCount.postValue(it) }
            )

    /**
     * These are written only through postValue in subscription callbacks, so values reach
     * observers on the main thread.
     */
    val userLiveData = MutableLiveData<User>()
    val favouritesCount = MutableLiveData<Int>()
    val newsLiveData = MutableLiveData<List<News>>()
    val newsUnseenCountLiveData = MutableLiveData<Int>()

    /**
     * doOnComplete starts a separate unseen-count load only when the news stream completes, so an
     * error skips it; that load's Disposable is not returned to the caller.
     */
    fun getNews(provider: String) = newsRepository
            .getNews()
            .doOnComplete {
                getNewsCount(provider)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                    onError = { it.printStackTrace() },
                    onNext = { newsLiveData.postValue(it) }
            )

    fun getNewsCount(provider: String) = loadData(
            observable = newsRepository.getUnseenNewsCount(),
            onNext = { newsUnseenCountLiveData.postValue(it.toInt())},
            onComplete = { }
    )

    fun getUserProfile(token: String) = profileRepository
            .getProfileFromNetwork()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                    onError = { it.printStackTrace() },
                    onNext = { userLiveData.postValue(it) }
            )

    /**
     * The provider is saved to the repository and prefs first, so the favourites count is
     * requested only after both hold the new value.
     */
    fun switchProvider(provider: String): Disposable {
        profileRepository.updateProvider(provider)
        prefs["currentProvider"] = provider
        return getFavouritesCount()
    }

    /**
     * On completion ProfileViewModelLogout2 clears the user, and failures are printed through
     * ProfileViewModelLogout1; the onNext slot does nothing.
     */
    fun logout(): Disposable = loadData(
        profileRepository.logOut().toObservable<Unit>(),
        {},
        ProfileViewModelLogout1(),
        ProfileViewModelLogout2(this)
    )

}
