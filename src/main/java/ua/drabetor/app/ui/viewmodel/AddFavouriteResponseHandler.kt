/*
 * Handles an add-favourite reply by passing any new favourite id to the callback and posting the
 * total favourite count.
 */
package ua.drabetor.app.ui.viewmodel

import retrofit2.Response
import ua.drabetor.app.model.deal.FavouriteDeal

class AddFavouriteResponseHandler(
    private val viewModel: MainViewModel,
    private val isAdded: (Int) -> Unit
) : (Response<FavouriteDeal>) -> Unit {
    
    override fun invoke(response: Response<FavouriteDeal>) {
        response.body()?.deal?.favouriteId?.let(isAdded)
        // A missing Total-Favorite-Count header posts 0, and a header of "7" posts 7.
        viewModel._favouritesCount.postValue(
            response.raw().header("Total-Favorite-Count")?.toInt() ?: 0
        )
    }
}
