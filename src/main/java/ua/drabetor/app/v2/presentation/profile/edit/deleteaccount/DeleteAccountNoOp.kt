/*
 * Callback for the account deletion flow that does nothing when called.
 */
package ua.drabetor.app.v2.presentation.profile.edit.deleteaccount

object DeleteAccountNoOp : () -> Unit {
    override fun invoke() {

    }
}
