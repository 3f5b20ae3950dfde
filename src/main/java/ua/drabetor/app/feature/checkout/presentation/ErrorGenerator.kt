/*
 * Holds the app Resources for subclasses that build screen error messages.
 */
package ua.drabetor.app.feature.checkout.presentation

import android.content.Context
import android.content.res.Resources

/**
 * Base of the screen error generators: gives subclasses the app resources to build localized
 * error messages from.
 */
open class ErrorGenerator(context: Context) {
    protected val resources: Resources = context.resources
}
