/*
 * Stores the option picked in the deal screen.
 */
package ua.drabetor.app.ui.activity

/**
 * A deal option picked in the deal screen's options list becomes the child deal sent to checkout.
 */
class DealDetailActivityOptionSelectedListener(private val activity: DealDetailActivity) : (Long) -> Unit {
    override fun invoke(childId: Long) {
        // Each pick overwrites the previous one, so only the last option is sent.
        activity.selectedChildId = childId
    }
}
