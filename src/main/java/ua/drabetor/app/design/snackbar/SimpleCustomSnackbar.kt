package ua.drabetor.app.design.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.BaseTransientBottomBar

import ua.drabetor.app.R

/**
 * Custom bottom bar whose content view is also its animation callback, so showing it runs the
 * view's own icon animation.
 */
class SimpleCustomSnackbar(
    parent: ViewGroup,
    content: SimpleCustomSnackbarView,
) : BaseTransientBottomBar<SimpleCustomSnackbar>(
    parent.context, parent, content, content
) {

    init {
        // Make background of the SnackBar transparent
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        // Remove default padding
        view.setPadding(0, 0, 0, 0)
    }

    companion object {

        /**
         * Returns null when inflation or setup throws, so callers must handle a missing snackbar;
         * a view with no suitable parent throws instead, since the parent is looked up before the
         * try.
         */
        fun make(view: View, message: String, duration: Int, imageRes: Int?, backgroundTintRes: Int?): SimpleCustomSnackbar? {
            val parent = findSuitableParent(view)
            try {
                val customView = LayoutInflater.from(view.context).inflate(
                    R.layout.layout_simple_custom_snackbar,
                    parent,
                    false
                ) as SimpleCustomSnackbarView
                customView.msg?.text = message
                imageRes?.let { customView.icon?.setImageResource(it) }
                // Hides the icon slot when no icon is given, so the message is not offset by an
                // empty image.
                customView.icon?.visibility = if (imageRes == null) View.GONE else View.VISIBLE
                // The color is a color resource id, resolved as a tint so the layout's background
                // shape is kept.
                backgroundTintRes?.let { customView.root?.backgroundTintList = ContextCompat.getColorStateList(parent.context, it) }
                return SimpleCustomSnackbar(parent, customView).apply {
                    this.duration = duration
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Walks up from the given view, preferring a CoordinatorLayout so the bar can react to it,
         * then the window content frame, then the closest other FrameLayout found on the way.
         */
        private fun findSuitableParent(view: View?): ViewGroup {
            var currentView = view
            var fallback: ViewGroup? = null
            do {
                if (currentView is CoordinatorLayout) {
                    // We've found a CoordinatorLayout, use it
                    return currentView
                } else if (currentView is FrameLayout) {
                    if (currentView.id == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        return currentView
                    } else {
                        // It's not the content view but we'll use it as our fallback
                        fallback = currentView
                    }
                }
                if (currentView != null) {
                    // Else, we will loop and crawl up the view hierarchy and try to find a parent
                    val parent = currentView.parent
                    // A non-View parent is the root of the hierarchy, which ends the walk.
                    currentView = if (parent is View) parent else null
                }
            } while (currentView != null)

            // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
            return fallback ?: throw IllegalArgumentException(
                "No suitable parent found from the given view. Please provide a valid view.")
        }

    }

}
