/*
 * Wraps the favourites endpoints of service.api for the current user, whose token
 * getTokenByCurrentUser reads from prefs; an empty token is sent when none is found. Each call
 * returns the Retrofit Observable unchanged, and only getFavouritesCount adds a map step over
 * getFromNetwork.
 */
package ua.drabetor.app.repository

import io.reactivex.Observable
import retrofit2.Response
import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.model.deal.FavouriteDeal
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByCurrentUser

class FavouriteRepository(val service: RetrofitService, val prefs: Prefs) : IFavouriteRepository {


    override fun addFavourite(id: Long): Observable<Response<FavouriteDeal>> {
        return service.api.postFavourite(token = getTokenByCurrentUser(prefs) ?: "", cityId = prefs.getLong("selectedCityId"), productId = id, type = "Campaign")
    }

    override fun removeFavourite(id: Long): Observable<Response<FavouriteDeal>> {
        return service.api.deleteFavourite(getTokenByCurrentUser(prefs) ?: "", id)
    }

    override fun getFavouritesCount(): Observable<Int> {
        return getFromNetwork(true, 1, 1).map {
            // Requests page 1 with one item, then reads the count from the raw response's "total"
            // header rather than from the body.
            it.raw().headers["total"]?.toInt()
        }
    }


    override fun getFromNetwork(refresh: Boolean, page: Int, pageSize: Int): Observable<Response<List<FavouriteDeal>>> {
        return service.api.getFavourites(getTokenByCurrentUser(prefs) ?: "", favouritableType = "Campaign", pageNumber = page, perPage = pageSize, isActive = refresh)
    }


}
