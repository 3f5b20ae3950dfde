/*
 * Backs the deal detail screen. Each load method runs a repository call through the base class's
 * loadData, posts the result into one of the LiveData fields the screen observes, and returns the
 * Disposable. Calls that need a user send the current user's token, or an empty string when none
 * is stored. Both recommendation loaders ask for page 1 with 10 items and post into the same
 * recommendationsLiveData, so whichever finishes last is what the screen shows. The countdown
 * state lives in the injected TimerUtils: setUpTimer replaces its handler and starts it, and
 * setupOnTimeChangedListener sets the listener it holds for time changes.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.Calendar
import ua.drabetor.app.utils.getTokenByCurrentUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import org.kodein.di.generic.instance
import ua.drabetor.app.model.BasePagedResponse
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.model.SortingOrder
import ua.drabetor.app.model.StartupInfoSettings
import ua.drabetor.app.model.comment.Comment
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.model.merchant.MerchantDetailed
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.repository.IFavouriteRepository
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.repository.IStartupRepository
import ua.drabetor.app.utils.TimerTickCallback
import ua.drabetor.app.utils.TimerUtils
import ua.drabetor.app.utils.location.LocationService

class DealDetailViewModel(context: Context) : BaseViewModel(context) {

    val dealRepository: IDealRepository by instance()
    private val profileRepository: IProfileRepository by instance()
    private val favouriteRepository: IFavouriteRepository by instance()
    private val startupRepository: IStartupRepository by instance()
    val timerUtils: TimerUtils by instance()

    val dealLiveData = MutableLiveData<DealDetailed>()
    /**
     * Starts false and only turns true when a loadDeal request fails. It is exposed read-only
     * through dealErrorLiveData.
     */
    private val _dealErrorLiveData = MutableLiveData(false)
    val dealErrorLiveData: LiveData<Boolean> = _dealErrorLiveData
    val merchantLiveData = MutableLiveData<MerchantDetailed>()
    val commentLiveData = MutableLiveData<BasePagedResponse<Comment>>()
    val recommendationsLiveData = MutableLiveData<List<Deal>>()
    val startupInfoLiveData = MutableLiveData<StartupInfoSettings>()

    private val locationService: LocationService by instance()

    /**
     * Each result is posted wrapped in a BasePagedResponse together with the page number that was
     * requested.
     */
    fun loadComments(id: Long, page: Int, limit: Int): Disposable =
            loadData(
                    dealRepository.getDealComments(prefs.getTokenByCurrentUser().orEmpty(), id, page, limit),
                    { commentLiveData.postValue(BasePagedResponse(it, page)) }
            )

    fun loadDeal(id: Long) : Disposable {
        // Resets the flag before the request, so a retry after a failure clears the earlier error
        // state.
        _dealErrorLiveData.postValue(false)
        return loadData(
            dealRepository.getDealDetail(prefs.getTokenByCurrentUser().orEmpty(), id),
            dealLiveData::postValue,
            { _dealErrorLiveData.postValue(true) }
        )
    }

    /**
     * Posts only when startupInfoSettings is non-null. A null leaves the previous value in
     * startupInfoLiveData.
     */
    fun loadStartupInfo(): Disposable = loadData(
        startupRepository.getFromNetwork(),
        { info -> info.startupInfoSettings?.let(startupInfoLiveData::postValue) }
    )

    /**
     * Deals shown under the deal: the backend has no filter by merchant, so these are the selected
     * city's most popular deals.
     */
    fun loadRecommendations(merchantId: Long): Disposable = loadData(
        dealRepository.getFilteredList(
            prefs.getTokenByCurrentUser().orEmpty(),
            DealFilter(cityId = prefs.getLong("selectedCityId"), order = SortingOrder.POPULAR.value).toMap(),
            1,
            10
        ),
        { response -> recommendationsLiveData.postValue(BasePagedResponse<Deal>(response).result) }
    )

    /**
     * A null merchantId starts no request and returns null instead of a Disposable.
     */
    fun loadMerchantDetails(merchantId: Long?): Disposable? = merchantId?.let {
        loadData(dealRepository.getMerchantDetail(it), merchantLiveData::postValue)
    }

    /**
     * Adds the deal to the favourites or takes it out; [onChanged] gets the new favourite id, 0
     * once removed.
     */
    fun switchFavouriteState(deal: DealDetailed?, onChanged: (Int) -> Unit): Disposable? {
        // A null deal starts no request, never calls onChanged and returns null.
        deal ?: return null
        return if (deal.isFavourite) {
            // On a successful removal onChanged gets 0 whatever the response contains.
            loadData(favouriteRepository.removeFavourite(deal.favouriteId.toLong()), { onChanged(0) })
        } else {
            // onChanged runs only if the response body, its deal and that deal's favouriteId are
            // all non-null. Otherwise the change is not reported.
            loadData(
                favouriteRepository.addFavourite(deal.id),
                { response -> response.body()?.deal?.favouriteId?.let(onChanged) }
            )
        }
    }

    /**
     * Starts the once-a-second countdown to the end of the day.
     */
    fun setUpTimer(context: Context) {
        // Drops pending messages of the previous handler so that two countdowns never run at once.
        timerUtils.timerHandler?.removeCallbacksAndMessages(null)
        // Today's date with the time set to 23:59:59. Milliseconds keep the current value.
        val endOfDay = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        // Remaining milliseconds. For example, at 23:00:00 it is about 3,599,000.
        timerUtils.endOfDay = endOfDay.timeInMillis - System.currentTimeMillis()
        // The handler runs on the main thread. The empty message triggers the first tick in
        // TimerTickCallback.
        timerUtils.timerHandler = Handler(Looper.getMainLooper(), TimerTickCallback(timerUtils, context)).apply {
            sendMessage(Message())
        }
    }

    fun setupOnTimeChangedListener(listener: (String) -> Unit) {
        // Replaces any earlier listener, so only the last one registered is called.
        timerUtils.onTimeChangedListener = object : TimerUtils.OnTimeChangedListener {
            override fun onChanged(time: String) = listener(time)
        }
    }

    /**
     * Same request as loadMerchantDetails, but it takes a non-null id and always returns a
     * Disposable.
     */
    fun loadMerchant(merchantId: Long): Disposable =
        loadData(dealRepository.getMerchantDetail(merchantId), merchantLiveData::postValue)

    /** Records the deal as viewed by this user or device (the recently viewed list). */
    fun addToRecents(deal: Deal): Disposable = loadData(
        dealRepository.addDealToRecent(
            prefs.getTokenByCurrentUser().orEmpty(),
            prefs.getString("androidId").orEmpty(),
            deal
        ),
        { }
    )

    /** The hotel booking phones come with the startup settings (startupInfoLiveData). */
    fun getBookingContacts(): Disposable = loadStartupInfo()

    /** The most popular deals of the category in the selected city. */
    fun getRecommendations(categoryId: Long): Disposable = loadData(
        dealRepository.getFilteredList(
            prefs.getTokenByCurrentUser().orEmpty(),
            DealFilter(categoryId = categoryId, cityId = prefs.getLong("selectedCityId"), order = SortingOrder.POPULAR.value).toMap(),
            1,
            10
        ),
        { response -> recommendationsLiveData.postValue(BasePagedResponse<Deal>(response).result) }
    )
}
