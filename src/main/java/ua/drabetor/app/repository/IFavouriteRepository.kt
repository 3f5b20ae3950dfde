/*
 * Contract implemented by FavouriteRepository for adding, removing, counting and paging favourite
 * deals. No token is passed in, so implementations must get the user themselves.
 */
package ua.drabetor.app.repository

import io.reactivex.Observable
import retrofit2.Response
import ua.drabetor.app.model.deal.FavouriteDeal

interface IFavouriteRepository : ProviderMutable {

    fun addFavourite(id: Long): Observable<Response<FavouriteDeal>>
    fun removeFavourite(id: Long): Observable<Response<FavouriteDeal>>
    fun getFavouritesCount(): Observable<Int>

    fun getFromNetwork(refresh:Boolean, page: Int, pageSize: Int): Observable<Response<List<FavouriteDeal>>>

}
