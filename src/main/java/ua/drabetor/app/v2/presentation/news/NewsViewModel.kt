/*
 * Holds the news list and the last viewed item as LiveData for NewsActivity. Loading and sending a
 * viewed flag go through the repository via loadDataWithProgress. readAll only changes the local
 * list. All updates use postValue, so observers see them later on the main thread.
 */
package ua.drabetor.app.v2.presentation.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ua.drabetor.app.model.News
import ua.drabetor.app.repository.INewsRepository
import ua.drabetor.app.v2.presentation.base.BaseViewModel

class NewsViewModel(private val repository: INewsRepository) : BaseViewModel() {

    private val _newsData = MutableLiveData<List<News>>()
    val newsData: LiveData<List<News>> = _newsData

    private val _newsViewed = MutableLiveData<Pair<News, Boolean>>()
    val newsViewed: LiveData<Pair<News, Boolean>> = _newsViewed

    fun loadNews() {
        // Clears the previous viewed pair; observers must handle this null.
        _newsViewed.postValue(null)
        loadDataWithProgress(repository.getNews(), { _newsData.postValue(it) })
    }

    fun viewNews(news: News) {
        loadDataWithProgress(repository.sendViewed(news.id), { _newsViewed.postValue(news to true) })
    }

    fun readAll() {
        // Falls back to an empty list when nothing is loaded. The repository is not called, so
        // with 3 items all 3 become viewed only locally.
        val list = newsData.value ?: listOf()
        val viewedList = list.map {
            it.copy(
                viewed = true
            )
        }
        _newsData.postValue(viewedList)
    }


}
