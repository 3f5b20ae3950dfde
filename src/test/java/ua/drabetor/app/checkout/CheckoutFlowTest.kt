/*
 * Walks checkout through the CheckoutScreens helpers. buy starts it and settings gives the
 * settings fragment. choose picks the payment row that matches the predicate, pay submits the
 * order, and screen, texts, lastOrder and transactionId read the outcome. Without a choose call,
 * pay uses the preselected method, whose title the first test shows is Google Pay. Bank invoices
 * go through the DownloadManager shadow: the request is queued and only ends at
 * AppHost.completeDownloads, so the backend can be changed in between.
 */
package ua.drabetor.app.checkout

import android.app.DownloadManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import ua.drabetor.app.R
import ua.drabetor.app.feature.checkout.presentation.CheckoutHelpFragment
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodTypeUI
import ua.drabetor.app.feature.checkout.presentation.status.CheckoutStatusFragment
import ua.drabetor.app.feature.checkout.presentation.success.bank.CheckoutSuccessBankFragment
import ua.drabetor.app.feature.checkout.presentation.success.terminal.CheckoutSuccessTerminalFragment
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.CouponsListActivity
import ua.drabetor.app.ui.adapter.viewholder.OrderViewHolder
import ua.drabetor.app.ui.fragment.OrderListFragment
import ua.drabetor.app.utils.CouponsStatus
import java.io.File

/** Buy on a deal's page, set up the order and pay it with each method, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutFlowTest : CheckoutScreens() {
    @Test
    fun setUpTheOrderAndOpenHelp() {
        buy()
        val s = settings().binding
        assertEquals(listOf("Сет суші «Філадельфія» зі знижкою до 40%", "Сет на 1 особу"),
            listOf(s.dealInfoSection.title.text, s.dealInfoSection.subtitle.text).map { it.toString() })
        assertEquals("+380501112233", s.accountSection.contact.text)
        assertEquals(text(R.string.checkout_settings_payment_methods_gpay_title), s.methodSection.paymentTypeTitle.text)
        s.dealPriceSection.plus.performClick()
        // The amount updates asynchronously, and one tap on plus makes it 2.
        AppHost.idleUntil { s.dealPriceSection.amount.text == "2" }
        // The price is the unit price times the amount: 299 × 2 = 598, formatted with
        // label_price_template. The total follows the same value.
        assertEquals(text(R.string.label_price_template, 598f), s.dealPriceSection.price.text)
        assertEquals(text(R.string.label_price_template, 598f), s.paySection.totalPrice.text)
        // clickMenuItem on the activity shadow fires the help action as a tap on the menu would.
        shadowOf(checkout).clickMenuItem(R.id.action_help)
        assertTrue(AppHost.idleUntil { screen() is CheckoutHelpFragment })
    }

    @Test
    fun terminalShowsThePaymentCodeOfTheStandInsOrder() {
        buy()
        choose { it == PaymentMethodTypeUI.TERMINAL }
        pay()
        assertTrue(AppHost.idleUntil { screen() is CheckoutSuccessTerminalFragment })
        val b = (screen() as CheckoutSuccessTerminalFragment).binding
        assertEquals("Сет на 1 особу", b.dealName.text)
        // The payment code shown is the transaction id of the order the backend created.
        assertEquals(text(R.string.checkout_terminal_payment_code, transactionId().toString()), b.orderId.text)
        // The amount is shown with two decimals, so 299 reads "299.00".
        assertEquals(text(R.string.title_payment_amount, "299.00"), b.payAmount.text)
    }

    /** Bank invoice → the download button: the request queued with DownloadManager. */
    private fun requestInvoice(): ShadowDownloadManager.ShadowRequest {
        buy()
        choose { it == PaymentMethodTypeUI.BANK }
        pay()
        assertTrue(AppHost.idleUntil { screen() is CheckoutSuccessBankFragment })
        (screen() as CheckoutSuccessBankFragment).binding.checkoutBankPdfLoad.performClick()
        val downloads = shadowOf(checkout.getSystemService(DownloadManager::class.java))
        assertTrue(AppHost.idleUntil { downloads.requestCount > 0 })
        return shadowOf(downloads.getRequest(0))
    }

    private fun shown(id: Int) = AppHost.idleUntil { text(id) in AppHost.visibleTexts(checkout.window.decorView) }

    @Test
    fun bankInvoiceIsDownloadedFromTheStandIn() {
        val invoice = requestInvoice()
        // The invoice address is built from this order's transaction id.
        assertEquals("https://shop-one.example/transactions/${transactionId()}/download_invoice.pdf", invoice.uri.toString())
        AppHost.completeDownloads()
        assertTrue(shown(R.string.checkout_bank_receipt_downloaded))
        // The file is read as ISO_8859_1 because a PDF is binary. Only the %PDF header is checked.
        assertTrue(File(invoice.destination.path!!).readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }

    @Test
    fun anInvoiceTheStandInRefusesShowsTheError() {
        requestInvoice()
        // Resetting the backend between queuing and completing the request makes the download
        // fail.
        backend.reset() // the shop's books no longer hold the order
        AppHost.completeDownloads()
        assertTrue(shown(R.string.checkout_bank_receipt_download_error))
    }

    @Test
    fun balancePaysAtOnce() {
        buy()
        choose { it is PaymentMethodTypeUI.Balance }
        pay()
        // Balance payment needs no outside page, so the status goes straight to success.
        assertTrue(AppHost.idleUntil { text(R.string.checkout_status_success_title) in texts() })
        val order = lastOrder()
        assertTrue(text(R.string.checkout_status_success_order_title, order.getLong("id")) in texts())
        assertTrue(order.getBoolean("paid"))
        // real_balance is read back from the profile after the charge.
        assertEquals(1201.0, AppHost.profile().getDouble("real_balance"), 0.001)
    }

    @Test
    fun cardOnLiqpayLeftUnpaid() {
        buy()
        choose { it == PaymentMethodTypeUI.LIQPAY }
        pay()
        // leaveProviderPage returns the address of the payment page that was opened, and the order
        // is then left unpaid.
        assertTrue(leaveProviderPage().startsWith("https://www.liqpay.ua/api/3/checkout?data="))
    }

    @Test
    fun monopayLeftUnpaid() {
        buy()
        choose { it == PaymentMethodTypeUI.MONOPAY }
        pay()
        val page = leaveProviderPage() // once the order is there
        assertEquals("https://shop-one.example/monopay/${transactionId()}", page)
    }

    @Test
    fun privatPartsLeftUnpaid() {
        buy()
        choose { it is PaymentMethodTypeUI.Parts.PrivateParts }
        pay()
        val page = leaveProviderPage()
        assertEquals("https://shop-one.example/privat_parts/${transactionId()}", page)
    }

    @Test
    fun googlePayOrderStaysUnpaid() {
        buy()
        pay()
        // No choose call, so the preselected Google Pay method is used. The status ends at its
        // error title, and the order is stored unpaid.
        assertTrue(AppHost.idleUntil { text(R.string.checkout_status_error_title) in texts() })
        val order = lastOrder()
        assertEquals("GooglePayPaymentMethod", order.getJSONObject("payment_transaction").getString("payment_method_type"))
        assertFalse(order.getBoolean("paid"))
    }

    @Test
    fun monoPartsSucceedOnceTheTransactionIsPaid() {
        buy()
        // onRow gets a function returning the row's binding. It checks that the phone is prefilled
        // and valid before mono parts are chosen.
        choose(onRow = {
            assertEquals("+380501112233", it().phone.editText!!.text.toString())
            it().checkPhone.performClick()
            assertTrue(AppHost.idleUntil { it().phone.helperText == text(R.string.checkout_settings_phone_validation_was_ok) })
        }) { it is PaymentMethodTypeUI.Parts.MonoParts }
        pay()
        // transactionId throws until the transaction exists, so runCatching turns it into the wait
        // condition.
        assertTrue(AppHost.idleUntil { runCatching { transactionId() }.isSuccess })
        assertTrue(text(R.string.checkout_status_process_title) in texts())
        // Marking the transaction paid on the backend, with no action from the user, moves the
        // status from process to success.
        backend.markTransactionPaid(transactionId())
        assertTrue(AppHost.idleUntil { text(R.string.checkout_status_success_title) in texts() })
        assertTrue(lastOrder().getBoolean("paid"))
        (screen() as CheckoutStatusFragment).binding.action.performClick()
        // The status action opens CouponsListActivity and finishes checkout.
        assertEquals(CouponsListActivity::class.java.name, shadowOf(checkout).nextStartedActivity.component!!.className)
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun anUnpaidOrderIsPaidFromTheUnpaidTab() {
        // buy is not called here, so the test starts the backend, assigns it itself and signs in
        // before opening the list.
        backend = AppHost.start(); AppHost.choose(); AppHost.signIn()
        val list = Robolectric.buildActivity(CouponsListActivity::class.java, Intent(AppHost.app, CouponsListActivity::class.java)).setup().get()
        val orders = list.couponFragments[CouponsStatus.UNPAID] as OrderListFragment
        // The UNPAID tab must hold exactly one order.
        assertTrue(AppHost.idleUntil { orders.adapter.itemCount == 1 })
        val row = orders.binding.listCoupons.findViewHolderForAdapterPosition(0) as OrderViewHolder
        (row.binding.imgLike as android.view.View).performClick()
        // open hands the started intent to checkout, so the settings fragment shows that order's
        // deal.
        open(shadowOf(list).nextStartedActivity)
        assertEquals("Дві піци «Маргарита» за ціною однієї", settings().binding.dealInfoSection.title.text)
        choose { it is PaymentMethodTypeUI.Balance }
        pay()
        assertTrue(AppHost.idleUntil { text(R.string.checkout_status_success_title) in texts() })
        // The new paid order carries deal 1002, the deal of the unpaid order.
        assertEquals(1002, lastOrder().getJSONArray("ordered_coupons").getJSONObject(0).getJSONObject("deal").getLong("id"))
    }
}
