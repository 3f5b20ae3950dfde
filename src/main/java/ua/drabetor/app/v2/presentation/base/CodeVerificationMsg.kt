package ua.drabetor.app.v2.presentation.base

/**
 * The message argument is not stored.
 */
class CodeVerificationMsg(message: String) : BaseMsgError()
