/*
 * This success handler for posting a refund forwards the whole Response to _postRefundLiveData
 * through postValue, which works from a background thread.
 */
package ua.drabetor.app.ui.viewmodel

import retrofit2.Response
import ua.drabetor.app.model.BaseResponse

class RefundViewModelPostRefund1(private final val model: RefundViewModel) : Function1<Response<BaseResponse>, Unit> {
  override final fun invoke(response: Response<BaseResponse>) {
     model._postRefundLiveData.postValue(response)
  }
}
