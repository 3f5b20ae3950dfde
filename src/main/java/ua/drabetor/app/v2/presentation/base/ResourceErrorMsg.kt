package ua.drabetor.app.v2.presentation.base

import androidx.annotation.StringRes

/**
 * An error whose text is a string resource; the screen resolves msgRes when it shows it.
 */
open class ResourceErrorMsg(@StringRes val msgRes: Int) : ErrorMsg()
