package ua.drabetor.app.v2.presentation.base

import ua.drabetor.app.R

/**
 * Password change rejected before sending: the new password is shorter than the minimum length.
 */
class PasswordToShort() : ResourceErrorMsg(R.string.error_password_too_short)
