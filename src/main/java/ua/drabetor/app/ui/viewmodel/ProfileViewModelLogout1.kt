/*
 * This logout error handler only prints the failure's stack trace.
 */
package ua.drabetor.app.ui.viewmodel

class ProfileViewModelLogout1 : Function1<Throwable, Unit> {
  override final fun invoke(error: Throwable) {
     error.printStackTrace()
  }
}
