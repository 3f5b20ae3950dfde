package ua.drabetor.app.ui.adapter.util

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * PagerSnapHelper that tells the listener which page is selected: the first page once the list
 * is laid out, then every page a fling or a settled drag snaps to. Callers check that the list
 * has a horizontal LinearLayoutManager before attaching it.
 */
class PagerSnapHelperVerbose(
    private val recyclerView: RecyclerView,
    private val externalListener: RVPagerStateListener
) : PagerSnapHelper(), ViewTreeObserver.OnGlobalLayoutListener {

    // The page last reported; a page is reported once until another one is selected.
    private var lastTarget = RecyclerView.NO_POSITION

    init {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        // Waits for the first layout that shows a whole page, then stops listening.
        if (position != RecyclerView.NO_POSITION) {
            notifyNewPageIfNeeded(position)
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        val view = super.findSnapView(layoutManager) ?: return null
        notifyNewPageIfNeeded(recyclerView.getChildAdapterPosition(view))
        return view
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (position in 0 until (recyclerView.adapter?.itemCount ?: 0)) {
            notifyNewPageIfNeeded(position)
        }
        return position
    }

    private fun notifyNewPageIfNeeded(page: Int) {
        if (page != RecyclerView.NO_POSITION && page != lastTarget) {
            lastTarget = page
            externalListener.onPageSelected(page)
        }
    }
}
