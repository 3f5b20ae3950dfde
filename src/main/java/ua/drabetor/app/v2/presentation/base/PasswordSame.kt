package ua.drabetor.app.v2.presentation.base

import ua.drabetor.app.R

/**
 * Password change rejected before sending: the new password equals the current one.
 */
class PasswordSame() : ResourceErrorMsg(R.string.error_password_same)
