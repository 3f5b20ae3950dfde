/*
 * This success handler for the refund lookup posts the configured methods minus the excluded one,
 * or an empty list if any config level is null; for example, paying by card with values 1, 2 and 4
 * leaves 1 and 2.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.model.RefundInfo

class RefundViewModelGetRefund1(
	private final val model: RefundViewModel,
	private final val paidByCard: Boolean
) : Function1<RefundInfo, Unit> {
  override final fun invoke(info: RefundInfo) {
    // Drops method 4 for card payments, method 2 otherwise
    model._selectedMethods.postValue(
        info.startupInfoSettings?.refundConfig?.refundMethods?.filterNot { if (paidByCard) it.value == 4 else it.value == 2 } ?: emptyList()
    )
  }
}
