/*
 * Loads the refund methods allowed for a payment type and submits refund requests, showing
 * progress through loadDataWithProgress from the base class. Results land in LiveData that
 * separate handler classes fill.
 */
package ua.drabetor.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Response
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.model.refund.RefundMethod
import ua.drabetor.app.model.RefundRequest
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.repository.IStartupRepository

class RefundViewModel(
        private val profileRepository: IProfileRepository,
        private val startupRepository: IStartupRepository
) : ua.drabetor.app.v2.presentation.base.BaseViewModel() {

    /**
     * This is internal rather than private so handler classes in this module can post to it, while
     * the UI sees only the read-only view.
     */
    internal val _postRefundLiveData = MutableLiveData<Response<BaseResponse>>()
    val postRefundLiveData : LiveData<Response<BaseResponse>> = _postRefundLiveData

    private val _selectedMethod = MutableLiveData<RefundMethod>()
    val selectedMethod : LiveData<RefundMethod> = _selectedMethod

    internal val _selectedMethods = MutableLiveData<List<RefundMethod>>()
    val selectedMethods : LiveData<List<RefundMethod>> = _selectedMethods

    fun getRefund(paidByCard: Boolean) = loadDataWithProgress(
        startupRepository.getRefund(),
        RefundViewModelGetRefund1(this, paidByCard),
        RefundViewModelGetRefund2()
    )

    fun selectMethod(method: RefundMethod) {
        _selectedMethod.value = method
    }

    /**
     * The raw Retrofit Response is posted, so observers must check its status and body themselves.
     */
    fun postRefund(refundRequest: RefundRequest) = loadDataWithProgress(
        profileRepository.postRefund(refundRequest),
        RefundViewModelPostRefund1(this)
    )
}
