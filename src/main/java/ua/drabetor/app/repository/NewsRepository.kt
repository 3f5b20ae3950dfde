/*
 * Loads active news for the city and partner saved in prefs, and reports views back. getNews and
 * getUnseenNewsCount send the same request. The first sets each item's status and cityId, and the
 * second only counts unread items. The view calls send the current user's token, or an empty one.
 */
package ua.drabetor.app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.model.News
import ua.drabetor.app.model.NewsStatus
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByCurrentUser

class NewsRepository(val service: RetrofitService, val prefs: Prefs) : INewsRepository {


    override fun getNews(): Observable<List<News>> {
        val token = getTokenByCurrentUser(prefs) ?: ""
        val selectedCityId = prefs.getLong("selectedCityId")
        val partner = prefs.getString("partnerNumber")
        return service.api.getNews(accessToken = token, city = selectedCityId, active = true, storeType = partner)
                .map { news ->
                    news.forEach {
                        // The server's viewed flag sets the status only when a token exists; a
                        // null flag maps to NEW. With no token, each item keeps the status it was
                        // parsed with.
                        if (token != "") {
                         it.status =   if(it.viewed ==true) NewsStatus.SEEN else NewsStatus.NEW
                        }
                        it.cityId = selectedCityId
                    }
                    news
                }.doOnError { it.printStackTrace() }
    }

    override fun getUnseenNewsCount(): Observable<Int> {
        val token = getTokenByCurrentUser(prefs) ?: ""
        val selectedCityId = prefs.getLong("selectedCityId")
        val partner = prefs.getString("partnerNumber")
        return service.api.getNews(accessToken = token, city = selectedCityId, active = true, storeType = partner)
                .doOnError { it.printStackTrace() }
                .map { it.filter { it.viewed == false }.size }
    }


    override fun sendViewed(newsId: Long): Observable<Unit> {
        return service.api.viewNew(accessToken = getTokenByCurrentUser(prefs) ?: "", newsItemId = newsId)
    }

    override fun sendViewedAll(): Completable {
        return service.api.viewAll(getTokenByCurrentUser(prefs)?:"")
    }


}
