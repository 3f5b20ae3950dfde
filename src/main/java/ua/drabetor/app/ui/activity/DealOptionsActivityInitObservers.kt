package ua.drabetor.app.ui.activity

import android.content.Intent

/**
 * The option picked on the options screen is handed back to the deal screen (result 10, extra
 * "selectedOption").
 */
class DealOptionsActivityInitObservers(private val activity: DealOptionsActivity) : (Long) -> Unit {
    override fun invoke(optionId: Long) {
        activity.setResult(10, Intent().putExtra("selectedOption", optionId))
    }
}
