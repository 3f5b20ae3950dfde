/*
 * Settles a level row after its arrow animation by returning the arrow to zero rotation, setting
 * the end icon, and showing the divider only when collapsing.
 */
package ua.drabetor.app.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ua.drabetor.app.setVisibility
import android.view.View
import android.widget.ImageView

/**
 * Resets the arrow and the divider of a level item when its rotation animation stops.
 */
class NavDrawerItemLevelCollapseListener(
    private val level: NavDrawerAdapter.NavDrawerItemLevel,
    private val animEndResId: Int,
    private val collapseAnim: Boolean
) : AnimatorListenerAdapter() {
    /**
     * A cancelled turn is settled the same way as a finished one, so the row is not left
     * half-rotated.
     */
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        (level.binding.expanded as ImageView).rotation = 0f
        (level.binding.expanded as ImageView).setImageResource(animEndResId)
        (level.binding.divider as View).setVisibility(collapseAnim)
    }

    /**
     * Runs when the 200 ms turn started by NavDrawerAdapter completes normally.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        (level.binding.expanded as ImageView).rotation = 0f
        (level.binding.expanded as ImageView).setImageResource(animEndResId)
        (level.binding.divider as View).setVisibility(collapseAnim)
    }
}
