/*
 * Separates the password step from a login step that carries a String value.
 */
package ua.drabetor.app.feature.auth.presentation.signin

sealed class SignInScreenType {
  object Password : SignInScreenType()

  data class Login(val value: String) : SignInScreenType()
}
