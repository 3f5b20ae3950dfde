/*
 * This refund lookup error handler logs a fixed message and discards the ErrorMsg.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.log
import ua.drabetor.app.v2.presentation.base.ErrorMsg

class RefundViewModelGetRefund2 : Function1<ErrorMsg, Unit> {
  override final fun invoke(error: ErrorMsg) {
     log("error")
  }
}
