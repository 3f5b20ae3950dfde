/*
 * Builds the deal-related API requests: filtered and weekly-top lists, bonus and top deals,
 * details, comments and votes, recently viewed deals, possible filters, reservations and keywords.
 * Many methods come in pairs. One takes an explicit token, and the other reads the current user's
 * token from Prefs at call time, sending an empty string when none is stored. List requests attach
 * a fixed field list from the companion object to limit the attributes returned.
 */
package ua.drabetor.app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response

import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.model.CommentVoteResponse
import ua.drabetor.app.model.Full
import ua.drabetor.app.model.ReservationDateBody
import ua.drabetor.app.model.SearchKeyword
import ua.drabetor.app.model.TopDealsResponse
import ua.drabetor.app.model.User
import ua.drabetor.app.model.comment.Comment
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.model.deal.ViewedDeal
import ua.drabetor.app.model.filter.PossibleFilters
import ua.drabetor.app.model.merchant.MerchantDetailed
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.v2.presentation.deal.booking.ReservationModel

class DealRepository(private val service: RetrofitService, private val prefs: Prefs) :
    IDealRepository {

    /**
     * The offset argument is passed as the page number and limit as the page size. Callers
     * therefore supply a page index, not an item offset.
     */
    override fun getFilteredList(
        filters: Map<String, String>,
        offset: Int,
        limit: Int
    ): Observable<Response<List<Deal>>> {
        return service.api.getDealsByFilters(
            accessToken = prefs.getTokenByCurrentUser().orEmpty(),
            filters = filters,
            fields = DEAL_FIELDS,
            pageNumber = offset,
            perPage = limit
        )
    }


    override fun getDealComments(
        token: String,
        hashId: Long,
        offset: Int,
        limit: Int
    ): Observable<Response<List<Comment>>> = service.api.getComments(token, hashId, offset, limit)


    override fun voteComment(id: String, hashId: Long, vote: String): Observable<CommentVoteResponse> =
        service.api.postCommentVote(id, hashId, vote)

    override fun deleteLikeInComment(id: String, hashId: Long, vote: String): Observable<CommentVoteResponse> =
        service.api.deleteLikeInComment(id, hashId, vote)

    override fun getMerchantDetail(id: Long): Single<MerchantDetailed> =
        service.api.getMerchantDetail(id)

    override fun getFilteredList(
        token: String,
        filters: Map<String, String>,
        offset: Int,
        limit: Int
    ): Observable<Response<List<Deal>>> {
        return service.api.getDealsByFilters(
            accessToken = token,
            filters = filters,
            fields = DEAL_FIELDS,
            pageNumber = offset,
            perPage = limit
        )
    }

    /**
     * Always targets the city stored under "selectedCityId" and asks only for deals with
     * bonusPayment set.
     */
    override fun getBonusDeals(offset: Int, limit: Int): Observable<Response<List<Deal>>> {
        return service.api.getDealsForCity(
            accessToken = prefs.getTokenByCurrentUser().orEmpty(),
            cityId = prefs.getLong("selectedCityId"),
            fields = DEAL_FIELDS,
            pageNumber = offset,
            perPage = limit,
            bonusPayment = true
        )
    }

    override fun getTopDeals(
        token: String,
        categoryId: Long,
        geoCityId: Long
    ): Observable<TopDealsResponse> = service.api.getTopDeals(
        accessToken = token,
        cityId = categoryId,
        categoryId = geoCityId,
        fields = TOP_DEAL_FIELDS
    )


    /**
     * Uses the same paging mapping as getFilteredList: offset becomes pageNumber and limit becomes
     * perPage.
     */
    override fun getWeekTopList(
        token: String,
        filters: Map<String, String>,
        offset: Int,
        limit: Int
    ): Observable<Response<List<Deal>>> {
        return service.api.getWeekTop(
            accessToken = token,
            filters = filters,
            fields = DEAL_FIELDS,
            pageNumber = offset,
            perPage = limit
        )
    }

    override fun getWeekTopList(
        filters: Map<String, String>,
        offset: Int,
        limit: Int
    ): Observable<Response<List<Deal>>> {
        return service.api.getWeekTop(
            accessToken = prefs.getTokenByCurrentUser().orEmpty(),
            filters = filters,
            fields = DEAL_FIELDS,
            pageNumber = offset,
            perPage = limit
        )
    }

    /**
     * Sends a User holding only this deal's id and the device id, wrapped in Full. The Long id is
     * converted with toInt, which keeps only its low 32 bits if it exceeds Int range.
     */
    override fun addDealToRecent(
        token: String,
        deviceId: String,
        deal: Deal
    ): Observable<List<ViewedDeal>> {
        val user =
            User(
                viewedDeals = listOf(deal.id.toInt()),
                deviceToken = deviceId
            )
        return service.api.postViewedDeal(token, Full(user))
    }

    override fun getRecentDeals(token: String, deviceId: String): Observable<List<Deal>> {
        return service.api.getViewedDeals(
            accessToken = token,
            fields = DEAL_FIELDS,
            deviceToken = deviceId
        )
    }

    override fun getDealDetail(id: Long): Observable<DealDetailed> = service.api.getDealDetail(
        prefs.getTokenByCurrentUser().orEmpty(),
        id
    )

    override fun getDealDetail(token: String, id: Long): Observable<DealDetailed> =
        service.api.getDealDetail(token, id)

    /**
     * Tokenless counterpart of getRecentDeals that identifies the viewer only by device id.
     */
    override fun getUnauthorizedRecentDeals(deviceId: String): Observable<List<Deal>> {
        return service.api.getUnauthorizedViewedDeals(
            fields = DEAL_FIELDS,
            deviceToken = deviceId
        )
    }

    /**
     * The dealId argument may be null and is forwarded unchanged.
     */
    override fun getPossibleFilters(cityId: Long, dealId: Long?): Observable<PossibleFilters> =
        service.api.getPossibleFilters(
            cityId, dealId
        )

    /**
     * Converts the booking model with ReservationDateBody.from and sends it with the current
     * user's token, or an empty string if none. The Completable reports only success or failure.
     */
    override fun reserveDate(model: ReservationModel): Completable {
        val reservationDateBody = ReservationDateBody.from(model)
        return service.api.reserveDate(prefs.getTokenByCurrentUser().orEmpty(), reservationDateBody)
    }

    override fun getKeywords(token: String, dealId: Long): Observable<List<SearchKeyword>> =
        service.api.getKeywords(token, dealId)

    companion object {
        // Shared by the filtered, bonus, week-top and viewed-deal requests, so adding or removing
        // a field here changes all of them.
        private const val DEAL_FIELDS =
            "id,finish_at,coupon_price,full_price,min_children_coupon_price,discount_price,discount_percentage,type,title,short_title,address,nearest_user_address,address_with_cities,sold_coupons_count,pictures,position,addresses,favorite_id,campaign_url,badges"
        // Used only by getTopDeals. Unlike DEAL_FIELDS it includes displayed_fields and
        // breadcrumb_category_id, and it omits fields such as type, position and
        // sold_coupons_count.
        private const val TOP_DEAL_FIELDS =
            "id,full_price,nearest_user_address,discount_price,coupon_price,discount_percentage,address,short_title,title,min_children_coupon_price,pictures,displayed_fields,finish_at,breadcrumb_category_id,favorite_id,campaign_url,badges"
    }
}
