/*
 * Each request fetches page 1 of the favourites on the io scheduler and turns them into deals. It
 * then publishes the list with an end flag on the main thread, so setValue is allowed. A larger
 * take reloads more items instead of asking for further pages.
 */
package ua.drabetor.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.repository.IFavouriteRepository

/**
 * The user's favourite deals, active or finished (Hilt view model of FavouritesListFragment).
 */
class FavouritesListViewModel(
    private val favouriteRepository: IFavouriteRepository,
    private val dealRepository: IDealRepository
) : ViewModel() {

    private val _listLiveData = MutableLiveData<List<Deal>>()
    val listLiveData: LiveData<List<Deal>> = _listLiveData

    private val _allDataLoaded = MutableLiveData<Boolean>()
    /**
     * True when a response held fewer than take deals. With take 20, 20 returned leaves it false,
     * and 13 returned sets it true.
     */
    val allDataLoaded: LiveData<Boolean> = _allDataLoaded

    private val compositeDisposable = CompositeDisposable()

    /**
     * Loads the first [take] favourites, of active deals when [isActive], else of finished ones.
     * [refresh] (first load of the screen) changes nothing: the first [take] are reloaded either way.
     */
    fun getFavourites(isActive: Boolean, refresh: Boolean, take: Int) {
        // Favourites without a deal are dropped, and each remaining deal gets its favourite's id,
        // converted to Int, in favouriteId. On error the exception is only printed, and neither
        // LiveData changes.
        favouriteRepository.getFromNetwork(isActive, 1, take)
            .map { response ->
                response.body().orEmpty().mapNotNull { favourite ->
                    favourite.deal?.apply { favouriteId = favourite.id.toInt() }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { deals ->
                    _listLiveData.value = deals
                    _allDataLoaded.value = deals.size < take
                }
            ).addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
