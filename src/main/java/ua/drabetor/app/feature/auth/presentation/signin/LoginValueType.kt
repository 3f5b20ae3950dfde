/*
 * Enumerates the two kinds of login value: email or phone.
 */
package ua.drabetor.app.feature.auth.presentation.signin

enum class LoginValueType {
    EMAIL, PHONE
}
