/*
 * Hides the soft keyboard from the touched view when the listener holds a ReservationFragment or a
 * ProfileEditFragment; for any other object a touch does nothing.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import android.view.MotionEvent
import android.view.View
import ua.drabetor.app.common.hideKeyboardFrom
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditFragment

internal class HideKeyboardOnTouchListener(
    private val fragment: Any
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        when (fragment) {
            is ReservationFragment -> {
                fragment.requireContext().hideKeyboardFrom(v)
            }
            is ProfileEditFragment -> {
                fragment.requireContext().hideKeyboardFrom(v)
            }
            else -> {}
        }

        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs.
        return false
    }
}
