/*
 * Turns an error reason into on-screen feedback anchored to the given view. HTTP errors go to a
 * private handler, a network error shows a short snackbar, and any other reason does nothing.
 */
package ua.drabetor.app.feature.auth.presentation

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import ua.drabetor.app.R
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.common.HttpError
import ua.drabetor.app.design.snackbar.SimpleCustomSnackbar

object ErrorHandler {

    private fun handleHttpError(e: HttpError) {
        when (e) {
            is HttpError.Unauthorized -> TODO()
            is HttpError.Unknown -> TODO()
            is HttpError.UnprocessableEntity -> TODO()
        }
    }

    fun handleError(view: View, errorReason: ErrorReason) {
        when (errorReason) {
            is HttpError ->
                handleHttpError(errorReason)

            // Builds the snackbar from a string resource, the notification icon and an orange
            // tint; if make returns null, the safe call skips show and nothing appears.
            ErrorReason.NetworkError -> {
                val message = view.resources.getString(R.string.error_network)
                SimpleCustomSnackbar.make(
                    view = view,
                    message = message,
                    duration = BaseTransientBottomBar.LENGTH_SHORT,
                    imageRes = R.drawable.ic_notification,
                    backgroundTintRes = R.color.orange_alert
                )?.show()
            }

            else -> {}
        }

    }
}
