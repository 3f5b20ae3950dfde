/*
 * A closed set of sign-up outcomes for the screen to act on; only RegistrationSuccess carries no
 * data, so it is a single shared object.
 */
package ua.drabetor.app.feature.auth.presentation.signup

import ua.drabetor.app.common.ErrorReason

sealed class SignUpEffect {
  data class ShowError(val error: ErrorReason) : SignUpEffect()

  data class ShowLoading(val show: Boolean) : SignUpEffect()

  data class ValuesValid(val isValid: Boolean) : SignUpEffect()

  object RegistrationSuccess : SignUpEffect()
}
