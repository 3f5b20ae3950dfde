/*
 * Builds an AlertDialog whose custom view is a single phone-keyboard EditText inside a padded
 * FrameLayout. The typed text is read only when OK is tapped, so it is whatever the field holds at
 * that moment.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ua.drabetor.app.R

/**
 * Asks for one value about a phone number (the SMS code sent to it, or a number): shows the title
 * and the phone, and hands the typed text to positiveAction, which closes the dialog itself.
 * Recreated by the system (without its actions) it closes itself.
 */
class ProfileEditVerifyCodeDialogFragment(
    private val title: String = "",
    private val phone: String = "",
    private val positiveAction: ((DialogInterface, String) -> Unit)? = null,
    private val negativeAction: ((DialogInterface, Int) -> Unit)? = null,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (positiveAction == null) dismissAllowingStateLoss()
        val context = requireContext()
        val input = EditText(context).apply {
            // The phone keyboard suits both uses, a digit code and a phone number.
            inputType = InputType.TYPE_CLASS_PHONE
            isSingleLine = true
        }
        // The side inset is a third of the progress_size dimension, for example 48 px gives 16 px;
        // integer division drops any remainder.
        val padding = resources.getDimensionPixelOffset(R.dimen.progress_size) / 3
        val container = FrameLayout(context).apply {
            setPadding(padding, 0, padding, 0)
            addView(input)
        }
        // For Cancel, a present negativeAction yields Unit, which is non-null, so dialog.dismiss()
        // runs only when negativeAction is null.
        return AlertDialog.Builder(context, R.style.MaterialAppAlertDialog)
            .setTitle(title)
            .setMessage(phone)
            .setView(container)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                positiveAction?.invoke(dialog, input.text.toString())
            }
            .setNegativeButton(android.R.string.cancel) { dialog, which ->
                negativeAction?.invoke(dialog, which) ?: dialog.dismiss()
            }
            .create()
    }
}
