/*
 * Serves as the base for UI-layer errors, keeping the reason as the Throwable message.
 */
package ua.drabetor.app.feature.selectionprovider.presentation.error

sealed class ErrorUI(reason: String): Throwable(reason)
