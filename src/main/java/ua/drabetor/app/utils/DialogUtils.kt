/*
 * One-button alert in the app's dialog style.
 */
package ua.drabetor.app.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ua.drabetor.app.R

object DialogUtils {
    /**
     * A message with one OK button; onOk runs when it is pressed.
     */
    fun alert(context: Context, message: String?, onOk: (() -> Unit)? = null) {
        // When onOk is given, back and outside taps cannot cancel the dialog, so onOk runs only
        // through the button, after dismiss.
        AlertDialog.Builder(context, R.style.MaterialAppAlertDialog)
            .setMessage(message)
            .setCancelable(onOk == null)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onOk?.invoke()
            }
            .show()
    }
}
