/*
 * Navigation action to the phone-confirmation destination, carrying the phone as a bundle
 * argument.
 */
package ua.drabetor.app.feature.auth.presentation.addphone

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.drabetor.app.R

class AuthAddPhoneFragmentDirections private constructor() {
  data class NavigationToPhoneConfirmation(
    public val phone: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigation_to_phone_confirmation

    /**
     * A getter, so a new Bundle is built on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Whatever reads this argument must use the same "phone" key.
        result.putString("phone", this.phone)
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface type.
     */
    public fun navigationToPhoneConfirmation(phone: String): NavDirections =
        NavigationToPhoneConfirmation(phone)
  }
}
