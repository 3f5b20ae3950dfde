/*
 * ErrorReason subtype for token problems, with EmptyToken as its only case.
 */
package ua.drabetor.app.common

sealed class TokenReasonError : ErrorReason() {
    object EmptyToken : TokenReasonError()
}
