/*
 * A vertical LinearLayout that adds one full-width horizontal ProgressBar in its constructor.
 * Children declared in a layout are added after construction, so the bar always sits above them.
 */
package ua.drabetor.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * Bar above the deal list; its sorting progress line runs indeterminate while deals load.
 */
class FilterTopMenu(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val progressSorting =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        orientation = VERTICAL
        addView(progressSorting, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setProgressSortingIsIndeterminate(indeterminate: Boolean) {
        // Only the indeterminate flag changes; the bar stays visible either way.
        progressSorting.isIndeterminate = indeterminate
    }
}
