package ua.drabetor.app.ui.adapter.util

import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.azoft.carousellayoutmanager.CarouselLayoutManager

class DrumLayoutManager: CarouselLayoutManager() {
    /**
     * Smoothly scrolls the Carousel so that the item at the given position ends up in its center.
     * @param recyclerView RecyclerView that hosts the Carousel.
     * @param newState current state of a RecyclerView
     * @param position new position that will be displayed in the center of the Carousel.
     */
    override public fun smoothScrollToPosition(recyclerView: RecyclerView, newState: RecyclerView.State, position: Int) {
        val linearSmoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
                // The horizontal distance comes from the carousel's own offset for the view, so
                // the item lands centred rather than merely visible.
                return if (!canScrollHorizontally()) 0 else getOffsetForCurrentView(view)
            }

            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                // Vertical travel is always zero; the childCount read has no effect.
                childCount
                return 0
            }

            protected override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Scroll time per pixel is 170 ms per inch; at 480 dpi that is about 0.35 ms per
                // pixel, slower than the LinearSmoothScroller default.
                return 170f / displayMetrics.densityDpi
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // The carousel's own vector points toward the target, so the scroller uses it to
                // pick a direction before the target view is laid out.
                return this@DrumLayoutManager.computeScrollVectorForPosition(targetPosition)
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
