/*
 * Validation error tied to the invalid-email string resource.
 */
package ua.drabetor.app.v2.presentation.base

import ua.drabetor.app.R

class EmailNotValid() : ResourceErrorMsg(R.string.error_invalid_email)
