/*
 * init chooses a LoadMode and the starting filter. loadDeals then pages through the matching
 * endpoint, keeping the last page number, an end flag and the running request as state, and a
 * reset restarts paging. loadFilterByType fetches previews apart from that state, and
 * loadCategories lists subcategories.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.kodein.di.generic.instance
import retrofit2.Response
import ua.drabetor.app.model.BasePagedResponse
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.model.SortingOrder
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.repository.ICategoryRepository
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.ui.FilterType
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.utils.location.LocationService

/**
 * Deals of a category, a collection (FilterType) or the bonus list, a page at a time, and the
 * two-deal previews of the main page.
 */
class DealListViewModel(context: Context) : BaseViewModel(context) {

    private val dealRepository: IDealRepository by instance()
    private val categoryRepository: ICategoryRepository by instance()
    private val locationService: LocationService by instance()

    /** First deals of a collection, for a main page preview block. */
    val previewLiveData = MutableLiveData<List<Deal>>()

    /** The filter the list is loaded with. */
    val _filterData = MutableLiveData<DealFilter>()

    val dealsLiveData = MutableLiveData<BasePagedResponse<Deal>>()
    val loadModeLiveData = MutableLiveData<LoadMode>()
    val filterTypeLiveData = MutableLiveData<FilterType>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val dealsErrorLiveData = MutableLiveData<Boolean>()
    val categoriesLiveData = MutableLiveData<List<Category>>()

    var loadMode = LoadMode.DEFAULT
        private set
    /**
     * The last page loaded. It is 0 before any load, so the first request asks for page 1.
     */
    private var page = 0
    var allDataLoaded = false
        private set
    /**
     * The page request in flight. A reset disposes it, so a late response can't overwrite the new
     * list.
     */
    private var loading: Disposable? = null

    /**
     * Picks what the list shows: a collection for the FilterType ids, the bonus deals for
     * CATEGORY_BONUSES, else the deals of the category (narrowed by [filter] when given).
     */
    fun init(categoryId: Long, filter: DealFilter?) {
        val type = FilterType.getByCategoryId(categoryId)
        // The order of the branches matters. A FilterType id wins over the bonus id and over the
        // filter's order, so a collection opened with a POPULAR filter still loads as DEFAULT.
        // Only a plain category sorted by POPULAR gets TOP_DEALS, which dealsRequest serves from
        // the filtered list.
        loadMode = when {
            type == FilterType.WEEK_TOP -> LoadMode.WEEK_TOP
            type != null -> LoadMode.DEFAULT
            categoryId == Category.CATEGORY_BONUSES -> LoadMode.BONUS
            filter?.order == SortingOrder.POPULAR.value -> LoadMode.TOP_DEALS
            else -> LoadMode.DEFAULT
        }
        loadModeLiveData.postValue(loadMode)
        type?.let { filterTypeLiveData.postValue(it) }
        // This uses setValue, so init must run on the main thread. A given filter is used as it
        // is, without the FilterType defaults.
        _filterData.value = filter ?: filterFor(type, categoryId)
    }

    fun setFilter(filter: DealFilter?) {
        // A null filter falls back to the selected city only, dropping category and order. The
        // list then restarts from page 1.
        _filterData.value = filter ?: DealFilter(cityId = prefs.getLong("selectedCityId"))
        loadDeals(true)
    }

    /**
     * Loads the next page; [reset] starts again from the first one.
     */
    fun loadDeals(reset: Boolean) {
        // Without reset, a call is ignored once the end is reached, or while the previous
        // subscription is still undisposed. This keeps scroll events from stacking page requests.
        if (reset) {
            loading?.dispose()
            page = 0
            allDataLoaded = false
        } else if (allDataLoaded || loading?.isDisposed == false) return
        val filter = _filterData.value ?: DealFilter(cityId = prefs.getLong("selectedCityId"))
        val pageToLoad = page + 1
        loadingLiveData.postValue(true)
        loading = loadData(
            dealsRequest(filter, pageToLoad, PER_PAGE),
            { response ->
                val paged = BasePagedResponse<Deal>(response, pageToLoad)
                // page advances only on success, so the next call asks for a failed page again.
                page = pageToLoad
                // The end is reached when the page is short or the server's page count is used up.
                // For example, 20 deals on page 3 of 3 ends it, but 20 deals on page 2 of 3
                // doesn't. With no page count, only a short page ends it.
                allDataLoaded = paged.result.size < PER_PAGE || (paged.pageCount ?: Int.MAX_VALUE) <= pageToLoad
                loadingLiveData.postValue(false)
                dealsErrorLiveData.postValue(false)
                dealsLiveData.postValue(paged)
            },
            {
                loadingLiveData.postValue(false)
                dealsErrorLiveData.postValue(true)
            }
        ).also { compositeDisposable.add(it) }
    }

    /**
     * The subcategories of [categoryId], for the list header.
     */
    fun loadCategories(categoryId: Long): Disposable = loadData(
        categoryRepository.getFromNetwork(null, null),
        { categories ->
            categoriesLiveData.postValue(categories.filter { it.parentId == categoryId && categoryId != 0L }.sortedBy { it.position })
        }
    ).also { compositeDisposable.add(it) }

    /**
     * The first two deals of a collection, for its main page preview.
     */
    fun loadFilterByType(type: FilterType): Disposable = loadData(
        dealsRequest(filterFor(type, type.categoryId), 1, PREVIEW_SIZE, type),
        { response -> previewLiveData.postValue(BasePagedResponse<Deal>(response).result) }
    ).also { compositeDisposable.add(it) }

    private fun dealsRequest(
        filter: DealFilter,
        page: Int,
        perPage: Int,
        type: FilterType? = null
    ): Observable<Response<List<Deal>>> {
        val token = getTokenByCurrentUser(prefs).orEmpty()
        return when {
            // && binds tighter than ||. An explicit WEEK_TOP type always uses the week-top
            // endpoint, and loadMode counts only when no type is given, so previews ignore the
            // list's mode.
            type == FilterType.WEEK_TOP || type == null && loadMode == LoadMode.WEEK_TOP ->
                dealRepository.getWeekTopList(token, filter.toMap(), page, perPage)
            // The bonus endpoint takes neither the token nor the filter.
            type == null && loadMode == LoadMode.BONUS -> dealRepository.getBonusDeals(page, perPage)
            else -> dealRepository.getFilteredList(token, filter.toMap(), page, perPage)
        }
    }

    private fun filterFor(type: FilterType?, categoryId: Long): DealFilter {
        // Every filter starts from the selected city, and the FilterType then adds one default.
        // For example, CHEAPEST gives maxPrice 100, ordered cheap first.
        val filter = DealFilter(cityId = prefs.getLong("selectedCityId"))
        when (type) {
            null -> filter.categoryId = categoryId
            FilterType.NEAREST -> filter.addUserLocation(locationService, prefs)
            FilterType.NEWEST -> filter.order = SortingOrder.NEW.value
            FilterType.CHEAPEST -> {
                // "Deals under 100 UAH"
                filter.maxPrice = 100
                filter.order = SortingOrder.CHEAP_FIRST.value
            }
            FilterType.WEEK_TOP -> Unit
        }
        return filter
    }

    companion object {
        const val PER_PAGE = 20
        const val PREVIEW_SIZE = 2
    }
}
