package ua.drabetor.app.ui.adapter.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * Custom RecyclerView ItemDecorator that sets margin between items to create a Gallery-like
 * effect. Added the ability to set the force offset in ratio to the width of the item.
 *
 *
 */
open class RVPagerSnapFancyDecorator : RecyclerView.ItemDecoration {
    /** Total gap on one side  */
    val mNetOneSidedGap: Int

    /**
     * @param ratioOfWholeWidth portion of `itemWidth` subtracted from the gap on each side
     */
    constructor(context: Context, itemWidth: Int, ratioOfWholeWidth: Float) {
        val deviceScreenWidth = context.resources.displayMetrics.widthPixels
        // Adding 0.5 before truncation rounds to nearest: itemWidth 300 and ratio 0.1 give 30.
        val sideMargin = (itemWidth * ratioOfWholeWidth + 0.5f).toInt() // gap on a side
        // The free width is halved for two sides and halved again because each neighbour adds its
        // own offset; screen 1080, item 600 and margin 30 give 90.
        mNetOneSidedGap = (deviceScreenWidth - itemWidth) / 2 / 2 - sideMargin // net effect of gap
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Apply the specified margins to the item
        outRect[mNetOneSidedGap, 0, mNetOneSidedGap] = 0
    }
}
