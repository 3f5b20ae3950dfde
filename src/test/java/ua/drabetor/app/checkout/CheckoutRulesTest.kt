/*
 * Checks the pricing rules on the checkout settings screen: the bounds of the item count, how
 * promo codes change the total, and how parts methods split the price and hide the promo section.
 * Each test calls buy() from CheckoutScreens to reach the settings screen, then works through
 * settings(), screen() and choose() from that base class. Prices are compared as text formatted by
 * label_price_template, so a total must match in its printed form, not just in value.
 */
package ua.drabetor.app.checkout

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.drabetor.app.R
import ua.drabetor.app.feature.checkout.presentation.methods.CheckoutPaymentMethodsFragment
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodTypeUI
import ua.drabetor.app.testing.AppHost

/** The price, count, promo code and parts rules the order rests on (stand-in codes SALE10: 10%, MINUS50: 50 UAH over 300). */
@RunWith(RobolectricTestRunner::class)
class CheckoutRulesTest : CheckoutScreens() {
    /**
     * Formats a value the way the pay section prints it, so totals are compared as strings.
     */
    private fun price(value: Float) = text(R.string.label_price_template, value)

    private fun applyCode(code: String) {
        val promo = settings().binding.promocodeSection
        // The "has promo code" toggle is tapped only while shown, so the helper also works when
        // the input is already open, as after a refused code.
        if (promo.hasPromocode.isShown) promo.hasPromocode.performClick()
        AppHost.idleUntil { promo.input.isShown }
        promo.input.editText!!.setText(code)
        AppHost.idleUntil { promo.apply.isEnabled }
        promo.apply.performClick()
        // The button turning into the delete action ends the wait; the tests below press it again
        // to clear a code, refused ones too.
        AppHost.idleUntil { promo.apply.text == text(R.string.checkout_settings_promocode_delete) }
        AppHost.idleUntil(300)
    }

    @Test
    fun methodsThatCannotBeLoadedAreReported() {
        buy()
        // The backend is stopped after the settings screen has loaded, so only the request for the
        // methods fails.
        backend.stop()
        settings().binding.methodSection.change.performClick()
        val methods = { screen() as? CheckoutPaymentMethodsFragment }
        assertTrue(AppHost.idleUntil { text(R.string.message_error_try_later) in AppHost.visibleTexts(checkout.window.decorView) })
        // Besides the error message, the progress bar must be gone.
        assertEquals(View.GONE, methods()!!.binding.progress.visibility)
    }

    @Test
    fun countStaysBetweenOneAndTen() {
        buy()
        val section = settings().binding.dealPriceSection
        // Minus at a count of 1 leaves it at 1.
        section.minus.performClick()
        AppHost.idleUntil(300)
        assertEquals("1", section.amount.text)
        // Ten presses from 1 would reach 11, so a count of 10 shows the upper bound; 10 × 299
        // gives the 2990 total.
        repeat(10) { section.plus.performClick(); AppHost.idleUntil(100) }
        assertEquals("10", section.amount.text)
        assertEquals(price(2990f), settings().binding.paySection.totalPrice.text)
    }

    @Test
    fun percentCodeFollowsTheCount() {
        buy()
        // SALE10 on one item at 299 gives a discount line of -29.9 and a total of 269.1.
        applyCode("SALE10")
        val s = settings().binding
        assertEquals(listOf(text(R.string.checkout_settings_promocode_discount_title), price(-29.9f)),
            AppHost.visibleTexts(s.promocodeSection.root).takeLast(2))
        assertTrue(AppHost.idleUntil { s.paySection.totalPrice.text == price(269.1f) })
        // A second item doubles the total to 538.2, so the percent is taken on the whole count.
        s.dealPriceSection.plus.performClick()
        assertTrue(AppHost.idleUntil { s.paySection.totalPrice.text == price(538.2f) })
    }

    @Test
    fun refusedCodesShowTheStandInsReason() {
        buy()
        val s = settings().binding
        // A code the backend doesn't know shows its message inside the promo section.
        applyCode("NOPE")
        assertTrue("Промокод не знайдено" in AppHost.visibleTexts(s.promocodeSection.root))
        s.promocodeSection.apply.performClick()
        AppHost.idleUntil(300)
        // MINUS50 needs an order over 300, so one item at 299 is refused and the total stays 299.
        applyCode("MINUS50")
        assertTrue("Сума замовлення замала для промокоду" in AppHost.visibleTexts(s.promocodeSection.root))
        assertEquals(price(299f), s.paySection.totalPrice.text)
        s.promocodeSection.apply.performClick()
        // After the code is cleared, a second item gives 598, which is over 300, so MINUS50 now
        // applies: 598 − 50 = 548.
        s.dealPriceSection.plus.performClick()
        AppHost.idleUntil(300)
        applyCode("MINUS50")
        assertTrue(AppHost.idleUntil { s.paySection.totalPrice.text == price(548f) })
    }

    @Test
    fun partsSplitThePriceAndTakeNoCode() {
        buy()
        // Index 2 of the part count is what the expected total implies as four parts: 299 / 4.
        choose(onRow = {
            it().partCount.selectItemByIndex(2)
            AppHost.idleUntil(300)
        }) { it is PaymentMethodTypeUI.Parts.PrivateParts }
        val s = settings().binding
        // With parts chosen, the whole promo section is hidden.
        assertEquals(View.GONE, s.promocodeSection.root.visibility)
        assertEquals(price(299f / 4), s.paySection.totalPrice.text)
    }

    @Test
    fun thePickerPricesTheWholeCount() {
        buy()
        val s = settings().binding
        s.dealPriceSection.plus.performClick()
        assertTrue(AppHost.idleUntil { s.paySection.totalPrice.text == price(598f) })
        // With andApply = false the method is not applied, yet its row must already price both
        // items at 598.
        choose(andApply = false, onRow = { assertEquals(price(598f), it().amount.text) }) { it is PaymentMethodTypeUI.Parts.PrivateParts }
    }

    @Test
    fun monoPartsTakeOnlyAPhoneMonobankAccepts() {
        buy()
        // A too-short number and a full +380 number both get the same bad-phone error on the field
        // after the check.
        choose(andApply = false, onRow = { row ->
            row().phone.editText!!.setText("12345")
            row().checkPhone.performClick()
            assertTrue(AppHost.idleUntil { row().phone.error == text(R.string.checkout_settings_phone_validation_was_bad) })
            row().phone.editText!!.setText("+380990000000")
            row().checkPhone.performClick()
            assertTrue(AppHost.idleUntil { row().phone.error == text(R.string.checkout_settings_phone_validation_was_bad) })
        }) { it is PaymentMethodTypeUI.Parts.MonoParts }
        // Apply stays disabled, since no phone passed the check.
        assertFalse((screen() as CheckoutPaymentMethodsFragment).binding.apply.isEnabled)
    }
}
