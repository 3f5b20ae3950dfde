package ua.drabetor.app.ui.viewmodel

import android.content.Context
import androidx.appcompat.getTokenByCurrentUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import org.kodein.di.generic.instance
import ua.drabetor.app.model.BasePagedResponse
import ua.drabetor.app.model.StartupInfoSettings
import ua.drabetor.app.model.comment.Comment
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.model.merchant.MerchantDetailed
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.repository.IFavouriteRepository
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.repository.IStartupRepository
import ua.drabetor.app.utils.TimerUtils
import ua.drabetor.app.utils.location.LocationService

/**
 * Holds the detail screen state as LiveData, so it survives configuration changes.
 */
class DealDetailViewModel(context: Context) : BaseViewModel(context) {

    val dealRepository: IDealRepository by instance()
    private val profileRepository: IProfileRepository by instance()
    private val favouriteRepository: IFavouriteRepository by instance()
    private val startupRepository: IStartupRepository by instance()
    val timerUtils: TimerUtils by instance()

    val dealLiveData = MutableLiveData<DealDetailed>()
    private val _dealErrorLiveData = MutableLiveData(false)
    val dealErrorLiveData: LiveData<Boolean> = _dealErrorLiveData
    val merchantLiveData = MutableLiveData<MerchantDetailed>()
    val commentLiveData = MutableLiveData<BasePagedResponse<Comment>>()
    val recommendationsLiveData = MutableLiveData<List<Deal>>()
    val startupInfoLiveData = MutableLiveData<StartupInfoSettings>()

    private val locationService: LocationService by instance()

    /**
     * Comments arrive in pages; the page number is wrapped with the result so observers can tell
     * whether to replace or append the list.
     */
    fun loadComments(id: Long, page: Int, limit: Int): Disposable =
            loadData(
                    dealRepository.getDealComments(getPrefs().getTokenByCurrentUser().orEmpty(), id, page, limit),
                    { commentLiveData.postValue(BasePagedResponse(it, page)) }
            )

    fun loadDeal(id: Long) : Disposable {
        // Reset the error flag before each request so a failure from an earlier load does not stay
        // visible while the retry is in flight.
        _dealErrorLiveData.postValue(false)
        // postValue is used because the callbacks may run off the main thread; only a failed
        // detail request sets the error flag to true.
        return loadData(
            dealRepository.getDealDetail(getPrefs().getTokenByCurrentUser().orEmpty(), id),
            dealLiveData::postValue,
            { _dealErrorLiveData.postValue(true) }
        )
    }

}
