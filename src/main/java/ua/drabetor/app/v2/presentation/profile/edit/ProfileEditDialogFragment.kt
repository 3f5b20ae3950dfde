/*
 * Builds a Material-styled AlertDialog from the constructor's texts and sends each button's click
 * to the matching optional lambda.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ua.drabetor.app.R

/**
 * A yes/no question of the profile edit screen (change password, delete account). The actions
 * run on the buttons; a null action only closes the dialog. Recreated by the system (without its
 * actions) it closes itself.
 */
class ProfileEditDialogFragment(
    private val title: String = "",
    private val body: String = "",
    private val positiveText: String = "",
    private val negativeText: String = "",
    private val positiveAction: ((DialogInterface, Int) -> Unit)? = null,
    private val negativeAction: ((DialogInterface, Int) -> Unit)? = null,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is still built and returned afterwards, because onCreateDialog must return
        // one; the dismissal then takes it away. Allowing state loss keeps the call from failing
        // when the host's state is already saved.
        if (positiveAction == null) dismissAllowingStateLoss()
        return AlertDialog.Builder(requireContext(), R.style.MaterialAppAlertDialog)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(positiveText) { dialog, which -> positiveAction?.invoke(dialog, which) }
            .setNegativeButton(negativeText) { dialog, which -> negativeAction?.invoke(dialog, which) }
            .create()
    }
}
