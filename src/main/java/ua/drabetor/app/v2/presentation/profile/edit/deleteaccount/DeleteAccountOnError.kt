/*
 * On a failed account deletion, logs the error message and posts true to the view model's error
 * flag.
 */
package ua.drabetor.app.v2.presentation.profile.edit.deleteaccount

import android.util.Log

import ua.drabetor.app.v2.presentation.base.ErrorMsg

class DeleteAccountOnError(private val viewModel: DeleteAccountViewModel) : (ErrorMsg) -> Unit {
    override fun invoke(error: ErrorMsg) {
        Log.d("DELETE", "error ${error.message}")
        viewModel._deleteError.postValue(true)
    }
}
