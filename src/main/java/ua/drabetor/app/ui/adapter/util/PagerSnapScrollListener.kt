package ua.drabetor.app.ui.adapter.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Registers itself on the list when built and forwards its scroll state and, while it scrolls,
 * the visible pages (at most maxPages of them, nearest to the centre first) with their distance to
 * the settled, centred position. Needs a horizontal LinearLayoutManager.
 */
class PagerSnapScrollListener(
    recyclerView: RecyclerView,
    private val externalListener: RVPagerStateListener,
    private val maxPages: Int
) : RecyclerView.OnScrollListener() {

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        externalListener.onScrollStateChanged(
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> RVPageScrollState.Dragging()
                RecyclerView.SCROLL_STATE_SETTLING -> RVPageScrollState.Settling()
                else -> RVPageScrollState.Idle()
            }
        )
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        if (firstPosition == RecyclerView.NO_POSITION) return

        val recyclerCenterX = recyclerView.width / 2
        val pages = (firstPosition..lastPosition).mapNotNull { position ->
            layoutManager.findViewByPosition(position)?.let { view ->
                val viewCenterX = (view.left + view.right) / 2
                val distancePixels = viewCenterX - recyclerCenterX
                // 0 when centred, 1 when a whole page width away.
                val distance = if (view.width == 0) 0f else abs(distancePixels).toFloat() / view.width
                VisiblePageState(position, view, viewCenterX, distancePixels, distance)
            }
        }.sortedBy { abs(it.distanceToSettledPixels) }.take(maxPages)
        externalListener.onPageScroll(pages)
    }
}
