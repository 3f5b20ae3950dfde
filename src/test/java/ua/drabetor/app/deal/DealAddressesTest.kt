/*
 * Checks, under Robolectric, that a deal's address cards begin with the address closest to the
 * simulated device position. It also checks that tapping a card's phone box opens a dialog with
 * the contact number, and that the full address screen repeats the same order with distances and
 * phones. The device position is set before the deal opens so that the ordering can use it.
 */
package ua.drabetor.app.deal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import ua.drabetor.app.R
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.v2.presentation.deal.addresses.DealAddressesActivity

@RunWith(RobolectricTestRunner::class)
class DealAddressesTest {
    @Test fun theDealsAddressesComeNearestFirstWithTheirContacts() {
        AppHost.start(); AppHost.choose()
        deviceAt(49.84, 24.03) // Lviv
        val a = openDeal(1002)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the cards are reached
        // through that view.
        val cards = (a.findViewById<ViewPager2>(R.id.rc_contact).getChildAt(0) as RecyclerView)
        AppHost.idleUntil { cards.childCount > 0 }
        val nearest = cards.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("пл. Ринок, 10", AppHost.visibleTexts(nearest).first())
        nearest.findViewById<View>(R.id.box_phones).performClick()
        val contact = AppHost.visibleTexts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView)
        assertEquals(listOf(a.getString(R.string.phone_header), "+380321110002"), contact)

        a.findViewById<View>(R.id.btn_all_addresses).performClick()
        val d = follow(a, DealAddressesActivity::class.java)
        val list = d.findViewById<RecyclerView>(R.id.listOptions)
        // The test waits until the list has bound more than its first row, so the texts read below
        // cover both addresses.
        AppHost.idleUntil { list.childCount > 1 }
        assertEquals(listOf("пл. Ринок, 10", "0.2 km", "+380321110002", "Золоті ворота", "вул. Ярославів Вал, 14", "468.0 km", "+380441110002"),
            AppHost.visibleTexts(list))
    }
}
