package ua.drabetor.app.ui.adapter.util

/**
 * RecyclerView scroll state listener, responsible for forwarding the current
 * scroll state, current page selected, and current page scrolling information.
 */
interface RVPagerStateListener {
    /**
     * Listener triggered when the scrolling of visible pages changed.
     * @param visiblePages a list of currently visible pages
     */
    fun onPageScroll(visiblePages: List<VisiblePageState>)

    /**
     * Listener triggered if index of the selected page changed
     * @param newSelectedIndex new selected page index
     */
    fun onPageSelected(newSelectedIndex: Int)

    /**
     * Listener triggered when the scroll state changed
     * @param newState new scroll state
     */
    fun onScrollStateChanged(newState: RVPageScrollState)
}
