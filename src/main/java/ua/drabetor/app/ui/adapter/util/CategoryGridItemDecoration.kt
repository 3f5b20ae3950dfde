/*
 * Gives every item the same margin on all four sides, so a margin of 8 leaves 16 between
 * neighbours and 8 at the edges.
 */
package ua.drabetor.app.ui.adapter.util

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

class CategoryGridItemDecoration(val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        outRect.left = margin
        outRect.right = margin
        outRect.top = margin
        outRect.bottom = margin
    }
}
