/*
 * Validation error tied to the password illegal-characters string resource.
 */
package ua.drabetor.app.v2.presentation.base

import ua.drabetor.app.R

class PasswordContainWhiteSpace() : ResourceErrorMsg(R.string.error_password_contain_illegal_chars)
