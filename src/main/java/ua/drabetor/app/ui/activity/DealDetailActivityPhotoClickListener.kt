/*
 * Opens the deal photo gallery for a tapped photo.
 */
package ua.drabetor.app.ui.activity

import android.view.View

/**
 * A tap on a deal photo opens the full-screen gallery at that photo.
 */
class DealDetailActivityPhotoClickListener(private val activity: DealDetailActivity) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        // The tapped view is ignored; only the position selects the photo.
        activity.openImageDetails(position)
    }
}
