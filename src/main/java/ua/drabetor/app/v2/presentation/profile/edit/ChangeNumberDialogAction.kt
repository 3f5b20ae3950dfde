/*
 * Passes the phone number typed in a dialog to the fragment's view model via sendPhoneNumber, then
 * dismisses that dialog.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import android.content.DialogInterface

class ChangeNumberDialogAction(private val fragment: ProfileEditFragment) :
    (DialogInterface, String) -> Unit {
    override fun invoke(dialog: DialogInterface, phone: String) {
        fragment.viewModel.sendPhoneNumber(phone)
        dialog.dismiss()
    }

}
