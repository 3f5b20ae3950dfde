/*
 * Handles a failed eventual-category request: posts a generic loading-error string, then null to
 * couldLoadTopDeals so observers learn no category arrived.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.R

class EventualCategoryErrorCallback(val model: MainFragmentViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.localizedMessage
        model::class.java.canonicalName

        model.errorLiveData.postValue(model.context.getString(R.string.error_loading_data))
        model.couldLoadTopDeals.postValue(null)
    }
}
