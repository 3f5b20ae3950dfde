/*
 * This logout completion handler clears the profile by posting null to userLiveData.
 */
package ua.drabetor.app.ui.viewmodel

class ProfileViewModelLogout2(private final var model: ProfileViewModel) : Function0<Unit> {
  override final fun invoke() {
     model.userLiveData.postValue(null)
  }
}
