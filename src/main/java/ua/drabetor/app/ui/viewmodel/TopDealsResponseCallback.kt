/*
 * Unwraps the raw Retrofit response for a top-deals page into BasePagedResponse and posts its
 * result list, replacing the previous page.
 */
package ua.drabetor.app.ui.viewmodel

import retrofit2.Response
import ua.drabetor.app.model.BasePagedResponse
import ua.drabetor.app.model.deal.Deal

class TopDealsResponseCallback(val model: MainFragmentViewModel) : (Response<*>) -> Unit {

    override fun invoke(response: Response<*>) {
        val dealPagedResponse = BasePagedResponse<Deal>(response)
        model.topDealsLiveData.postValue(dealPagedResponse.result)
    }
}
