package ua.drabetor.app.ui.adapter.util

import android.view.View

/**
 * State of an individual page of RecyclerView.
 * This contains information on the target page such as:
 *    * the index of the page, to verify which page you have scrolled to
 *    * the `android.view.View` object of the page
 *    * the horizontal center of the view
 *    * the distance to the settled position, in pixels and as a fraction
 * This is meant to be used with a [RVPagerStateListener]
 */
data class VisiblePageState(
    var index: Int,
    var view: View,
    var viewCenterX: Int,
    var distanceToSettledPixels: Int,
    var distanceToSettled: Float)
