package ua.drabetor.app.v2.presentation.base

/**
 * The server's complaint about a phone number sent for verification, carried as the message.
 */
class PhoneVerificationMsg(message: String) : BaseMsgError(message)
