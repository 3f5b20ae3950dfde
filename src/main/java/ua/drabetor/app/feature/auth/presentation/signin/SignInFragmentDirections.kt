/*
 * Builds the navigation actions that lead away from the sign-in screen, each a NavDirections
 * pairing an action id with a Bundle of arguments. Actions without arguments come back from the
 * companion factories as ActionOnlyNavDirections. The two actions with arguments are data classes
 * whose arguments getter builds a fresh Bundle on each read. Callers go through the companion,
 * because the private constructor blocks instances of the outer class.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.drabetor.app.R
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmation

class SignInFragmentDirections private constructor() {
  /**
   * As a data class, two of these with the same email compare equal.
   */
  data class NavigationToRestorePassword(
    val email: String
  ) : NavDirections {
    public override val actionId: Int = R.id.navigation_to_restore_password

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiver must read the value back under this same "email" key.
        result.putString("email", this.email)
        return result
      }
  }

  data class NavigationToPhoneConfirmation(
    val checkPhoneResult: PhoneConfirmation
  ) : NavDirections {
    public override val actionId: Int = R.id.navigation_to_phone_confirmation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not on the value, so PhoneConfirmation's declaration
        // fixes the branch for every call, with Parcelable taking precedence when both interfaces
        // apply.
        if (Parcelable::class.java.isAssignableFrom(PhoneConfirmation::class.java)) {
          result.putParcelable("check_phone_result", this.checkPhoneResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneConfirmation::class.java)) {
          result.putSerializable("check_phone_result", this.checkPhoneResult as Serializable)
        } else {
          // This throws on each read of arguments, not when the action is constructed.
          throw UnsupportedOperationException(PhoneConfirmation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun navigationToAddPhone(): NavDirections =
        ActionOnlyNavDirections(R.id.navigation_to_add_phone)

    public fun navigationToAddEmail(): NavDirections =
        ActionOnlyNavDirections(R.id.navigation_to_add_email)

    public fun navigationToSignup(): NavDirections = ActionOnlyNavDirections(R.id.navigation_to_signup)

    public fun navigationToRestorePassword(email: String): NavDirections =
        NavigationToRestorePassword(email)

    public fun navigationToPhoneConfirmation(checkPhoneResult: PhoneConfirmation): NavDirections =
        NavigationToPhoneConfirmation(checkPhoneResult)
  }
}
