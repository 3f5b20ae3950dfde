/*
 * Backs the main screen. Each public loader builds a repository observable, hands it with success
 * and error handlers to the inherited loadData, and returns the Disposable for the caller to
 * manage. Results reach LiveData fields through postValue, so handlers may run off the main
 * thread. Calls must come in order: setEventualCategory stores eventualCategoryId and posts
 * couldLoadTopDeals, and getTopDeals reads that id, which stays -1 until then. City-scoped calls
 * read selectedCityId from prefs at call time.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.kodein.di.generic.instance
import ua.drabetor.app.log
import ua.drabetor.app.model.MainPageBanner
import ua.drabetor.app.model.User
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.category.PopularCategory
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.repository.IBannerRepository
import ua.drabetor.app.repository.ICategoryRepository
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.repository.IFavouriteRepository
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.repository.IStartupRepository
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.model.SortingOrder
import ua.drabetor.app.utils.getTokenByCurrentUser

class MainFragmentViewModel(context: Context) : CategoryViewModel(context) {

    private val bannerRepository: IBannerRepository by instance()
    val dealRepository: IDealRepository by instance()
    private val startupRepository: IStartupRepository by instance()
    private val favouriteRepository: IFavouriteRepository by instance()
    private val profileRepository: IProfileRepository by instance()

    /**
     * Re-sorts each categories emission by position, ascending: positions 3, 1, 2 come out as 1,
     * 2, 3.
     */
    val mainCategories: LiveData<List<Category>> = Transformations.map(categoriesLiveData) {
        it.sortedBy { category -> category.position }
    }

    /**
     * -1 means no eventual category has loaded yet, and getTopDeals sends it unchanged if called
     * before setEventualCategory succeeds.
     */
    var eventualCategoryId: Long = -1L

    val popularCategoryLiveData = MutableLiveData<PopularCategory>()

    val bannersLiveData = MutableLiveData<List<MainPageBanner>>()

    /**
     * Starts false. getMainPageBanners resets it before each request and sets it true on failure,
     * so a retry clears a stale error.
     */
    private val _bannersLiveDataError = MutableLiveData(false)
    val bannersLiveDataError: LiveData<Boolean> = _bannersLiveDataError

    /**
     * Receives the eventual category on success, or null on failure.
     */
    val couldLoadTopDeals = MutableLiveData<Category>()

    val topDealsLiveData = MutableLiveData<List<Deal>>()

    val recentDealsLiveData = MutableLiveData<List<Deal>>()

    val profileLiveData = MutableLiveData<User>()

    fun getMainPageBanners() : Disposable {
        _bannersLiveDataError.postValue(false)
        return loadData(
            bannerRepository.getMainPageBanner(prefs.getLong("selectedCityId")),
            { response ->
                bannersLiveData.postValue(response)
            },
            { error ->
                _bannersLiveDataError.postValue(true)
            }
        )
    }

    fun getRecentDeals(): Disposable {
        log("androidID in prefs ${prefs.getString("androidId") ?: ""}")
        return loadData(
            if (getTokenByCurrentUser(prefs) == null) {
                dealRepository.getUnauthorizedRecentDeals(prefs.getString("androidId") ?: "")
            } else {
                dealRepository.getRecentDeals(
                    getTokenByCurrentUser(prefs) ?: "",
                    prefs.getString("androidId") ?: ""
                )
            },
            { response ->
                Log.d("SDLogs", "getRecentDeals " + response)
                recentDealsLiveData.postValue(response)
            },
            { error ->
                error.message
                error.stackTrace.toString()
            }
        )
    }

    /**
     * Casts the repository observable to Observable<Category> so it fits EventualCategoryCallback.
     * Both handlers write their results back into this model.
     */
    fun setEventualCategory(): Disposable =
        @Suppress("UNCHECKED_CAST")
        loadData(
            startupRepository.getEventualCategory() as Observable<Category>,
            EventualCategoryCallback(this),
            EventualCategoryErrorCallback(this)
        )

    // The top deals are the eventual category's most popular deals in the selected city, a page
    // at a time.
    fun getTopDeals(page: Int): Disposable = loadData(
        dealRepository.getFilteredList(
            getTokenByCurrentUser(prefs).orEmpty(),
            DealFilter(
                categoryId = eventualCategoryId,
                cityId = prefs.getLong("selectedCityId"),
                order = SortingOrder.POPULAR.value
            ).toMap(),
            page,
            20
        ),
        TopDealsResponseCallback(this),
        TopDealsErrorCallback(this)
    )

    fun getPopularCategory(): Disposable = loadData(
        categoryRepository.getPopularCategory(prefs.getLong("selectedCityId")),
        PopularCategoryCallback(this)
    )

    /**
     * Passes the token even when it is null, unlike getRecentDeals, which switches endpoints for
     * anonymous users.
     */
    fun getUserProfile(): Disposable = loadData(
        profileRepository.getProfileFromNetwork(getTokenByCurrentUser(prefs)),
        UserProfileCallback(profileLiveData)
    )
}
