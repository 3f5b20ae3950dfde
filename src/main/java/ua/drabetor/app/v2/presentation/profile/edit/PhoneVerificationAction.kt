/*
 * Passes the verification code typed in a dialog to the fragment's view model via sendCode, then
 * dismisses that dialog.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import android.content.DialogInterface

class PhoneVerificationAction(private val fragment: ProfileEditFragment) :
    (DialogInterface, String) -> Unit {
    override fun invoke(dialog: DialogInterface, code: String) {
        fragment.viewModel.sendCode(code)
        dialog.dismiss()
    }
}
