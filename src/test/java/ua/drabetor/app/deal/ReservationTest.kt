/*
 * Drives the booking form reached from deal 1009's reservation link. Dates are chosen through the
 * Material date picker, fields and counters are changed, and the tests check the book button's
 * enabled state, the final outcome and what the backend recorded. The form can be used only once
 * the profile has filled the name field, so every test goes through bookingForm first.
 */
package ua.drabetor.app.deal

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ua.drabetor.app.R
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.v2.presentation.deal.booking.ReservationActivity
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ReservationTest {
    /**
     * This is one day in milliseconds: 24 × 3600 × 1000 = 86 400 000.
     */
    private val day = 24 * 3600 * 1000L
    /**
     * Today at midnight UTC is the base the picker's day cells use, so today + day matches
     * tomorrow's cell.
     */
    private val today = MaterialDatePicker.todayInUtcMilliseconds()

    /** The booking form, opened from the deal's "book" link, once the profile has filled it. */
    private fun bookingForm(): Pair<ReservationActivity, ReservationFragment> {
        val a = openDeal(1009)
        later()
        a.findViewById<View>(R.id.deal_reservation).performClick()
        val r = follow(a, ReservationActivity::class.java)
        // The reservation activity hosts a navigation fragment whose single child is the form.
        val form = r.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as ReservationFragment
        AppHost.idleUntil { form.binding.profileName.editText!!.text.isNotEmpty() }
        return r to form
    }

    /**
     * Collects every GridView in the calendar's view tree depth-first, because each month shown is
     * its own grid.
     */
    private fun grids(v: View): List<GridView> = when (v) {
        is GridView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { grids(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the date field [field], then the day [dayUtc] in the calendar that opens, then OK. */
    private fun pick(form: ReservationFragment, field: TextInputLayout, dayUtc: Long) {
        field.editText!!.performClick()
        AppHost.idleUntil { form.childFragmentManager.fragments.any { it is MaterialDatePicker<*> } }
        val calendar = (form.childFragmentManager.fragments.last() as MaterialDatePicker<*>).requireDialog().window!!.decorView
        // Up to three months are searched. Each pass looks for the day in every grid on screen; if
        // the day is not found, it pages to the next month and waits half a second.
        repeat(3) {
            for (grid in grids(calendar)) {
                // Grid items are compared with the day's UTC milliseconds, so the day must be
                // passed as a UTC midnight value.
                val position = (0 until grid.adapter.count).firstOrNull { grid.adapter.getItem(it) == dayUtc }
                if (position != null) {
                    grid.performItemClick(null, position, 0)
                    calendar.findViewById<View>(R.id.confirm_button).performClick()
                    AppHost.idleUntil(300)
                    return
                }
            }
            calendar.findViewById<View>(R.id.month_navigation_next).performClick()
            later(500)
        }
        throw AssertionError("no day $dayUtc in the calendar")
    }

    @Test fun aFullBookingReachesTheSuccessScreenAndTheStandIn() {
        val backend = AppHost.start(); AppHost.choose(); AppHost.signIn()
        val (r, form) = bookingForm()
        val book = form.binding.book
        assertFalse(book.isEnabled)
        pick(form, form.binding.checkin, today + day)
        pick(form, form.binding.checkout, today + 3 * day)
        // The form becomes bookable once both check-in and check-out are set.
        AppHost.idleUntil { book.isEnabled }

        // Clearing the name disables the button again, which shows that the name is required.
        form.binding.profileName.editText!!.setText("")
        AppHost.idleUntil { !book.isEnabled }
        form.binding.profileName.editText!!.setText("Олена Коваль")
        // One tap on the adult plus button gives the 2 adults that the stored request is expected
        // to hold.
        form.binding.adultCountPlus.performClick()
        AppHost.idleUntil { book.isEnabled }
        book.performClick()
        AppHost.idleUntil { AppHost.visibleTexts(r.window.decorView).contains(r.getString(R.string.booking_success_title)) }

        val stored = backend.bookingRequests().single()
        val date = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // The stored request holds its numbers as doubles (1009.0, 1.0, 2.0). Dates use dd.MM.yyyy
        // in the default locale, matching the days picked above.
        assertEquals(listOf(1009.0, "Олена Коваль", "+380501112233", "user@shop-one.example", 1.0, 2.0, date.format(today + day), date.format(today + 3 * day)),
            listOf("campaign_id", "full_name", "phone", "email", "room_counter_booking", "adults_counter_booking", "checkin_date", "checkout_date").map { stored[it] })
    }

    @Test fun eachChildGetsOneAgeField() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val (_, form) = bookingForm()
        // Each tap adds one age field, and idling lets the form add the view before the next tap.
        repeat(2) { form.binding.childCountPlus.performClick(); AppHost.idleUntil(100) }
        assertEquals(2, form.binding.child.childCount)
        form.binding.childCountMinus.performClick()
        AppHost.idleUntil(100)
        assertEquals(1, form.binding.child.childCount)
    }

    @Test fun aBookingTheBackendRefusesShowsTheFailure() {
        val backend = AppHost.start(); AppHost.choose(); AppHost.signIn()
        val (r, form) = bookingForm()
        pick(form, form.binding.checkin, today + day)
        // Check-out falls on the same day as check-in here. The booking is refused, so the failure
        // dialog shows and nothing is stored.
        pick(form, form.binding.checkout, today + day)
        AppHost.idleUntil { form.binding.book.isEnabled }
        form.binding.book.performClick()
        AppHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(AppHost.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(r.getString(R.string.booking_failed_message)))
        assertTrue(backend.bookingRequests().isEmpty())
    }
}
