package ua.drabetor.app.v2.presentation.base

import ua.drabetor.app.R

/**
 * Password change rejected before sending: the new password and its confirmation differ.
 */
class PasswordNotConfirmed() : ResourceErrorMsg(R.string.error_password_not_confirmed)
