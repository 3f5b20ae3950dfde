/*
 * Shows a Throwable's message as a toast on the profile activity.
 */
package ua.drabetor.app.ui.activity

import ua.drabetor.app.toast

class ErrorToastListener(
    private val activity: ProfileActivity
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        activity.toast(it.message.toString())
    }
}
