/*
 * Contract for the news feed: loading it, marking items viewed one by one or all at once, and
 * counting unseen items.
 */
package ua.drabetor.app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import ua.drabetor.app.model.News

interface INewsRepository : ProviderMutable {

    fun getNews(): Observable<List<News>>

    fun sendViewed(newsId: Long): Observable<Unit>

    fun sendViewedAll(): Completable

    fun getUnseenNewsCount(): Observable<Int>

}
