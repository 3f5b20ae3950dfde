/*
 * Robolectric tests that drive the deal detail screen through AppHost. Deals are opened either by
 * id or from a main-page card, and the tests check the header, options, merchant, recommendations,
 * collapsible sections, countdown, gallery, share text and buy flow. Each test calls AppHost.start
 * and AppHost.choose first, and waits with AppHost.idleUntil wherever content arrives in separate
 * answers. Screens launched from the detail activity are checked through the intents Robolectric
 * records, and some are then built from those intents so their own views can be inspected. The buy
 * tests depend on sign-in state: a guest gets a dialog, while a signed-in user's tap starts
 * checkout.
 */
package ua.drabetor.app.deal

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import ua.drabetor.app.R
import ua.drabetor.app.browse.launchMain
import ua.drabetor.app.browse.tapText
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.feature.checkout.presentation.CheckoutActivity
import ua.drabetor.app.feature.deals.presentration.model.DealDetailedUI
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.ui.activity.DealOptionsActivity
import ua.drabetor.app.ui.activity.ImageDetailsActivity
import ua.drabetor.app.ui.activity.MoreDetailsActivity

/**
 * RobolectricTestRunner runs Android framework code on the JVM, so activities can be built,
 * clicked and inspected without a device.
 */
@RunWith(RobolectricTestRunner::class)
class DealDetailTest {
    /**
     * Deal 1002's title, expected both in its header and as the start of its share text, so both
     * assertions compare against this one value.
     */
    private val pizza = "Дві піци «Маргарита» за ціною однієї"

    @Test fun detailShowsTheStandInsDealWithMerchantAndRecommendations() {
        AppHost.start(); AppHost.choose()
        val a = openDeal(1002)
        // The merchant and the recommendations come in answers of their own.
        AppHost.idleUntil { "4.50" in a.shown(R.id.company_details) && "Піца 1+1" in a.shown(R.id.recommendations_view) }
        assertTrue(a.shown(R.id.deal_header_view).contains(pizza))
        // Both options are expected, in this order, as prices with two decimals and the currency.
        assertEquals(listOf("320.00 UAH", "189.00 UAH"), a.shown(R.id.deal_options_view))
        assertTrue(a.shown(R.id.drop_down_description_view).any { it.trim() == "Дві піци діаметром 30 см." })
        val merchant = a.shown(R.id.company_details)
        assertTrue(merchant.toString(), merchant.containsAll(listOf("Піцерія «Неаполь»", "4.50", "Піца з дров'яної печі")))
        assertTrue(a.shown(R.id.recommendations_view).contains("Піца 1+1"))
        assertTrue(a.shown(R.id.drop_down_review_view).contains(a.getString(R.string.label_no_comments)))
        // Deal 1002 is expected to show no end time, in contrast to the last-minute deal tested
        // below.
        assertTrue(a.shown(R.id.txt_end_time).isEmpty())
        // No service sections without their texts.
        assertTrue(a.shown(R.id.drop_down_service_description_view).isEmpty() && a.shown(R.id.drop_down_feature_view).isEmpty())
    }

    @Test fun aMainPageCardOpensTheDealWithItsServiceSections() {
        AppHost.start(); AppHost.choose()
        val main = launchMain()
        tapText(main.mainFragment!!.binding.root, "Тур до Одеси")
        val a = follow(main, DealDetailActivity::class.java)
        // The sections are filled from the loaded deal, so the test waits for the activity to hold
        // it before reading them.
        AppHost.idleUntil { a.deal != null }
        val sections = mapOf(
            R.id.drop_down_service_description_view to listOf(a.getString(R.string.group_title_description), "Проїзд автобусом, готель і сніданки."),
            R.id.drop_down_cost_included to listOf(a.getString(R.string.use_features), "Бронювання за 7 днів до поїздки."),
            R.id.drop_down_feature_view to listOf(a.getString(R.string.feature_deal_title), "Бронювання за 7 днів до поїздки."))
        for ((id, texts) in sections) {
            val section = a.findViewById<View>(id)
            // Before any tap each section shows only its title, the first of its expected texts,
            // so its body starts collapsed.
            assertEquals(texts.take(1), AppHost.visibleTexts(section))
            tapText(section, texts[0]) // the title opens its text
            // The result of idleUntil is asserted, so a section that never expands fails here
            // instead of on a later check.
            assertTrue(AppHost.idleUntil { AppHost.visibleTexts(section).map { it.trim() }.containsAll(texts) })
        }
        // This deal is expected to have no additional-charges section.
        assertTrue(a.shown(R.id.drop_down_coupon_additional_charges).isEmpty())
    }

    @Test fun lastMinuteDealCountsDownInsteadOfOptions() {
        AppHost.start(); AppHost.choose()
        val a = openDeal(1008)
        // single() demands exactly one text in the end-time view, and the regex wants a two-digit
        // hours:minutes:seconds clock followed by a space and more text.
        assertTrue(a.shown(R.id.txt_end_time).single().matches(Regex("\\d\\d:\\d\\d:\\d\\d .*")))
        assertTrue(a.shown(R.id.deal_options_view).isEmpty())
    }

    @Test fun photoDescriptionAndShareOpenTheirScreens() {
        AppHost.start(); AppHost.choose()
        val a = openDeal(1002)
        // ViewPager2 holds its pages in an internal RecyclerView as its first child, so adapter
        // position 0 is the first photo.
        val photos = a.findViewById<ViewPager2>(R.id.pager_photos).getChildAt(0) as RecyclerView
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The gallery is started for a result, so it is read from nextStartedActivityForResult
        // rather than nextStartedActivity.
        val gallery = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(ImageDetailsActivity::class.java.name, gallery.component?.className)
        assertTrue(gallery.getStringArrayExtra("images")!!.single().endsWith("/90021/data/main720x340/pizza.jpg"))
        // The gallery is built from the recorded intent to check that it shows one page for the
        // one image passed.
        val pages = Robolectric.buildActivity(ImageDetailsActivity::class.java, gallery).setup().get().findViewById<RecyclerView>(R.id.rv_images)
        assertEquals(1, pages.adapter!!.itemCount)

        a.findViewById<View>(R.id.drop_down_description_view).findViewById<View>(R.id.txt_more).performClick()
        val more = follow(a, MoreDetailsActivity::class.java)
        assertTrue(AppHost.visibleTexts(more.window.decorView).any { it.trim() == "Дві піци діаметром 30 см." })

        // Sharing goes through a chooser whose EXTRA_INTENT holds the send intent; that intent's
        // text is the title, a space and the deal's link.
        shadowOf(a).clickMenuItem(R.id.action_share)
        val chooser = shadowOf(a).nextStartedActivityForResult.intent
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("$pizza https://shop-one.example/deals/1002", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun buyAsksAGuestToSignInAndOpensCheckoutForAUser() {
        AppHost.start(); AppHost.choose()
        val guest = openDeal(1002)
        guest.findViewById<View>(R.id.btn_buy).performClick()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(guest.getString(R.string.message_authorize_before_buying), shadowOf(alert).message)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Gives the positive button's handler time to start the sign-in screen before the started
        // activity is read.
        AppHost.idleUntil(500)
        assertEquals(AuthActivity::class.java.name, shadowOf(guest).nextStartedActivity.component?.className)

        AppHost.signIn()
        // A fresh detail activity is opened after sign-in, so the buy button sees the signed-in
        // state from the start.
        val user = openDeal(1002)
        later()
        user.findViewById<View>(R.id.btn_buy).performClick()
        val checkout = shadowOf(user).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, checkout.component?.className)
        // Checkout receives the whole parceled deal under DEAL_PARENT, and its nested deal id must
        // be the opened one.
        assertEquals(1002L, checkout.getParcelableExtra<DealDetailedUI>(CheckoutActivity.DEAL_PARENT)!!.deal.id)
    }

    /**
     * RecyclerView only creates child views for rows that fit on screen, and the test reaches rows
     * through childCount, so a 1200dp-tall screen lets the rows it looks for exist.
     */
    @Config(qualifiers = "h1200dp")
    @Test fun optionPickedOnTheOptionsScreenIsBoughtFromTheDeal() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val a = openDeal(1004)
        later()
        val options = a.findViewById<View>(R.id.deal_options_view)
        assertTrue(AppHost.visibleTexts(options).contains("Show 1 more option"))
        options.findViewById<View>(R.id.btn_show).performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        // The options screen is started for a result with request code 9, and that same intent is
        // handed back through receiveResult below.
        assertEquals(9, started.requestCode)
        val o = Robolectric.buildActivity(DealOptionsActivity::class.java, started.intent).setup().get()
        val list = o.findViewById<RecyclerView>(R.id.listOptions)
        AppHost.idleUntil { list.childCount >= 3 }
        // The row is found by its visible text rather than its position, so the test does not
        // depend on row order.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { AppHost.visibleTexts(it).contains("6-8 гравців") }
        row.findViewById<View>(R.id.itemContainer).performClick()
        // Only the tapped row's radio button is checked now, not the one picked before.
        later()
        val checkedRows = (0 until list.childCount).map { list.getChildAt(it) }.filter {
            // createdFromResId names the drawable resource the radio image came from, which is how
            // a checked row is told apart here.
            shadowOf(it.findViewById<ImageView>(R.id.radioSelected).drawable).createdFromResId == R.drawable.ic_radio_button_checked_black_24dp
        }
        // Exactly one row may be checked, and it must be the tapped one; two checked rows, or a
        // different checked row, fail the comparison.
        assertEquals(listOf(true), checkedRows.map { AppHost.visibleTexts(it).contains("6-8 гравців") })
        assertEquals(10, shadowOf(o).resultCode)
        // The two activities were built separately, so their result is passed back by hand with
        // the original request intent.
        shadowOf(a).receiveResult(started.intent, shadowOf(o).resultCode, shadowOf(o).resultIntent)
        assertEquals(10043L, a.selectedChildId)
        a.findViewById<View>(R.id.btn_buy).performClick()
        // With a default of 0, a missing DEAL_ID extra fails the check; the id sent is the picked
        // option's, not that of deal 1004.
        assertEquals(10043L, shadowOf(a).nextStartedActivity.getLongExtra(CheckoutActivity.DEAL_ID, 0))
    }
}
