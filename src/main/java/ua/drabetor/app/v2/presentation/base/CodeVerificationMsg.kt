/*
 * Error type carrying a required text message passed to BaseMsgError.
 */
package ua.drabetor.app.v2.presentation.base

class CodeVerificationMsg(message: String) : BaseMsgError(message)
