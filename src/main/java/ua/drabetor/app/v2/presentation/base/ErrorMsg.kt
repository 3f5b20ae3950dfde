/*
 * Open Throwable base for UI errors, with an optional null-default message.
 */
package ua.drabetor.app.v2.presentation.base

open class ErrorMsg(message: String? = null) : Throwable(message)
