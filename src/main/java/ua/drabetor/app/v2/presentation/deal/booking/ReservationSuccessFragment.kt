/*
 * Shows the booking confirmation screen. Its button finishes the hosting activity, closing the
 * whole booking flow instead of returning to earlier steps.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.drabetor.app.databinding.FragmentBookingSuccessBinding
import ua.drabetor.app.ui.ViewBindingFragment

class ReservationSuccessFragment :
    ViewBindingFragment<FragmentBookingSuccessBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBookingSuccessBinding {
        return FragmentBookingSuccessBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is detached, activity is null and the click does nothing.
        binding.bookingSuccess.setOnClickListener { activity?.finish() }
    }
}
