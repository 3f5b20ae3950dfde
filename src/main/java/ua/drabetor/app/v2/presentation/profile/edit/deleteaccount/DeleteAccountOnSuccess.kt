/*
 * On a successful account deletion, logs it and posts true to the view model's success flag.
 */
package ua.drabetor.app.v2.presentation.profile.edit.deleteaccount

import android.util.Log

class DeleteAccountOnSuccess(private val viewModel: DeleteAccountViewModel) : () -> Unit {
    override fun invoke() {
        Log.d("DELETE", "succeeded")
        viewModel._deleteSuccess.postValue(true)
    }
}
