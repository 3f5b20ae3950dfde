/*
 * Contract for deal data: details, merchant, comments, search keywords, top, recent and bonus
 * lists, filters, bookings and comment votes. Several reads come in pairs, one taking an explicit
 * token and one without. Paged lists return a Retrofit Response around the list, so callers can
 * read headers as well as the body.
 */
package ua.drabetor.app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import ua.drabetor.app.model.CommentVoteResponse
import ua.drabetor.app.model.SearchKeyword
import ua.drabetor.app.model.TopDealsResponse
import ua.drabetor.app.model.comment.Comment
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.model.deal.ViewedDeal
import ua.drabetor.app.model.filter.PossibleFilters
import ua.drabetor.app.model.merchant.MerchantDetailed
import ua.drabetor.app.v2.presentation.deal.booking.ReservationModel

interface IDealRepository : ProviderMutable {


    fun getDealDetail(dealId: Long): Observable<DealDetailed>

    /**
     * Overload of getDealDetail that takes an explicit token; the one above takes none.
     */
    fun getDealDetail(token:String, dealId: Long): Observable<DealDetailed>

    /**
     * Returns a Single, unlike the Observables around it, so it emits one value or an error.
     */
    fun getMerchantDetail(dealId: Long): Single<MerchantDetailed>

    fun addDealToRecent(token:String, dealId:String, deal: Deal):  Observable<List<ViewedDeal>>

    fun getDealComments(token:String, id: Long, page: Int, pageSize: Int): Observable<Response<List<Comment>>>


    fun getKeywords(token: String, categoryId: Long): Observable<List<SearchKeyword>>

    fun getTopDeals(token: String, cityId: Long, categoryId: Long): Observable<TopDealsResponse>

    fun getRecentDeals(token:String, cityId: String): Observable<List<Deal>>

    fun getUnauthorizedRecentDeals(token:String): Observable<List<Deal>>

    fun getPossibleFilters(cityId: Long, categoryId: Long?): Observable<PossibleFilters>

    /**
     * Every filterMap key and value is a String, and page with pageSize picks the slice; the token
     * overload below takes the same map.
     */
    fun getFilteredList(filterMap :  Map<String, String>, page: Int, pageSize: Int): Observable<Response<List<Deal>>>

    fun getFilteredList(token: String, filterMap :  Map<String, String>, page: Int, pageSize: Int): Observable<Response<List<Deal>>>

    fun getWeekTopList(filterMap :  Map<String, String>, page: Int, pageSize: Int): Observable<Response<List<Deal>>>

    fun getWeekTopList(token: String, filterMap :  Map<String, String>, page: Int, pageSize: Int): Observable<Response<List<Deal>>>

    fun getBonusDeals(page: Int, pageSize: Int): Observable<Response<List<Deal>>>


    /**
     * Gives no value, only completion or an error.
     */
    fun reserveDate(reservation : ReservationModel): Completable


    fun voteComment(token :String,id: Long, voteType: String) : Observable<CommentVoteResponse>

    /**
     * Takes the same arguments as voteComment and returns the same response type.
     */
    fun deleteLikeInComment(token :String,id: Long, voteType: String) : Observable<CommentVoteResponse>


}
