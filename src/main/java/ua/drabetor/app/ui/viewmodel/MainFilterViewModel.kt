/*
 * Loads filter choices and a live deal count for the filter screens through BaseViewModel's
 * loadData, and posts each answer to its own LiveData. Every request's Disposable goes into
 * compositeDisposable, so it ends with the view model. The count request is also kept in
 * countRequest. A newer count call removes the older one from the composite, and
 * CompositeDisposable.remove disposes it too.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import org.kodein.di.generic.instance
import ua.drabetor.app.model.BasePagedResponse
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.filter.PossibleFilters
import ua.drabetor.app.repository.ICategoryRepository
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.utils.getTokenByCurrentUser

/**
 * Shared by the filter screens (main, subcategories, metro, dates): what can be filtered, and how
 * many deals the current filter finds.
 */
class MainFilterViewModel(context: Context) : BaseViewModel(context) {

    /**
     * Resolved by Kodein on first use, not at construction.
     */
    private val categoryRepository: ICategoryRepository by instance()
    private val dealRepository: IDealRepository by instance()

    /**
     * postValue may be called from any thread. If several posts land before the main thread runs,
     * observers get only the last value.
     */
    val subcategoriesLiveData = MutableLiveData<List<Category>>()
    val possibleFiltersLiveData = MutableLiveData<PossibleFilters>()

    /**
     * Number of deals the last filter passed to getFilteredDealsCount finds.
     */
    val filteredDealsCountLiveData = MutableLiveData<Int>()

    /**
     * The children of the category, in their order, from the selected city's category list.
     */
    fun getSubcategories(categoryId: Long): Disposable = loadData(
        categoryRepository.getFromNetwork(null, null),
        { categories ->
            subcategoriesLiveData.postValue(
                categories.filter { it.parentId == categoryId }.sortedBy { it.position }
            )
        }
    ).also { compositeDisposable.add(it) }

    /**
     * Posts the repository's filters unchanged; categoryId is passed through as given, null
     * included.
     */
    fun getPossibleFilters(cityId: Long, categoryId: Long?): Disposable = loadData(
        dealRepository.getPossibleFilters(cityId, categoryId),
        possibleFiltersLiveData::postValue
    ).also { compositeDisposable.add(it) }

    /**
     * The count request in flight, or the last one made; null before the first call. Only
     * getFilteredDealsCount reads or writes it.
     */
    private var countRequest: Disposable? = null

    /**
     * Asks for one deal only: the count comes from the paging headers. A new filter drops the
     * answer still awaited for the previous one, so an earlier count never replaces a later one.
     */
    fun getFilteredDealsCount(filter: DealFilter): Disposable = loadData(
        dealRepository.getFilteredList(getTokenByCurrentUser(prefs).orEmpty(), filter.toMap(), 1, 1),
        { response ->
            val page = BasePagedResponse<Deal>(response)
            // Takes totalFound, then total when that is null, then the number of deals on the
            // page. Only one deal is asked for, so the last fallback gives 0 or 1. For example, a
            // filter with no match and no totals posts 0.
            filteredDealsCountLiveData.postValue(page.totalFound ?: page.total ?: page.result.size)
        }
    ).also { countRequest?.let(compositeDisposable::remove); countRequest = it; compositeDisposable.add(it) }
}
