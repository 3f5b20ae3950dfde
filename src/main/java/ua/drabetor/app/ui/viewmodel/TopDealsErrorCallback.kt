/*
 * Handles a failed top-deals page by posting a generic loading-error string, and topDealsLiveData
 * keeps its previous list.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.R

class TopDealsErrorCallback(val model: MainFragmentViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.localizedMessage
        model::class.java.canonicalName

        model.errorLiveData.postValue(model.context.getString(R.string.error_loading_data))
    }
}
