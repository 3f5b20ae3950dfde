package ua.drabetor.app.ui.adapter.util

/**
 * Scroll state reported to [RVPagerStateListener.onScrollStateChanged]
 */
sealed class RVPageScrollState {
    /** Scrollable view is not currently scrolling */
    class Idle : RVPageScrollState()

    /** RecyclerView is currently being dragged by outside input such as user touch input */
    class Dragging : RVPageScrollState()

    /** RecyclerView is currently animating to a final position while not under outside control */
    class Settling : RVPageScrollState()
}
