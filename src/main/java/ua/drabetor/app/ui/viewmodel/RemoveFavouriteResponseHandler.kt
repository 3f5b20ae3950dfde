/*
 * Ignores the body of a remove-favourite reply and posts the total favourite count from its
 * header, or 0 when the header is missing.
 */
package ua.drabetor.app.ui.viewmodel

import retrofit2.Response

class RemoveFavouriteResponseHandler(private val viewModel: MainViewModel) : (Response<*>) -> Unit {
    
    override fun invoke(response: Response<*>) {
        viewModel._favouritesCount.postValue(
            response.raw().header("Total-Favorite-Count")?.toInt() ?: 0
        )
    }
}
