/*
 * Runs keyword lookups and paged searches through BaseViewModel's loadData and posts the results
 * to LiveData that the search screen observes. Each call returns its Disposable to the caller.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import org.kodein.di.generic.instance
import ua.drabetor.app.model.BasePagedResponse
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.model.SearchKeyword
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.utils.getTokenByCurrentUser

/**
 * View model of SearchActivity: keyword suggestions for the typed text in the selected city, and
 * paged deal search by a DealFilter.
 */
class SearchViewModel(context: Context) : BaseViewModel(context) {

    /**
     * Resolved by Kodein on first use, not at construction.
     */
    private val dealRepository: IDealRepository by instance()

    /** Suggestions for the text typed last; a failed request posts an empty list. */
    val keywordsLiveData = MutableLiveData<List<SearchKeyword>>()

    /**
     * One page of search results; the second part of the pair is left null (no second result set
     * is searched).
     */
    val searchResultLiveData = MutableLiveData<Pair<BasePagedResponse<Deal>, BasePagedResponse<Deal>?>>()

    /** True when a search request failed. */
    val searchErrorLiveData = MutableLiveData<Boolean>()

    /**
     * Reads selectedCityId from prefs on every call, so suggestions follow the city chosen at the
     * time of typing.
     */
    fun getKeywords(query: String): Disposable = loadData(
        dealRepository.getKeywords(query, prefs.getLong("selectedCityId")),
        { keywordsLiveData.postValue(it) },
        { keywordsLiveData.postValue(emptyList()) }
    )

    /**
     * A missing token becomes an empty string, so a signed-out user still searches. A failure does
     * not clear earlier results: searchResultLiveData keeps its value and only searchErrorLiveData
     * is set to true. Each success posts a pair whose second part is always null.
     */
    fun search(filter: DealFilter, page: Int, pageSize: Int): Disposable = loadData(
        dealRepository.getFilteredList(prefs.getTokenByCurrentUser().orEmpty(), filter.toMap(), page, pageSize),
        { response -> searchResultLiveData.postValue(BasePagedResponse<Deal>(response, page) to null) },
        { searchErrorLiveData.postValue(true) }
    )
}
