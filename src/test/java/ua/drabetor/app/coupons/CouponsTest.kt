/*
 * Drives the coupon screens under Robolectric against the BackendStub that AppHost.start returns.
 * It covers the list with its status tabs, a single coupon with its code, QR code, barcode and
 * merchant, archiving and restoring, PDF download and share, and the refund form. openCoupons
 * signs in, taps the profile menu and builds CouponsListActivity from the intent the profile
 * started. Checks read both the screens and the stub's stored records, such as coupons and refund
 * requests. Tests that change a coupon idle past the one-second GET cache before a tab is expected
 * to reload.
 */
package ua.drabetor.app.coupons

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import stubserver.BackendStub
import ua.drabetor.app.R
import ua.drabetor.app.deal.follow
import ua.drabetor.app.databinding.ActivityProfile2Binding
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.CouponActivity
import ua.drabetor.app.ui.activity.CouponsListActivity
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.ui.activity.RefundActivity
import ua.drabetor.app.ui.adapter.viewholder.CouponViewHolder
import ua.drabetor.app.ui.adapter.viewholder.OrderViewHolder
import ua.drabetor.app.ui.fragment.CouponsListFragment
import ua.drabetor.app.ui.fragment.OrderListFragment
import ua.drabetor.app.ui.views.InputField
import ua.drabetor.app.utils.CouponsStatus

@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    /**
     * Set by openCoupons or directly by a test; a test that reads it before assigning it fails on
     * the lateinit.
     */
    private lateinit var backend: BackendStub

    /** Signed in, profile -> "my coupons", with the paid tab loaded. */
    private fun openCoupons(): CouponsListActivity {
        // Backend, provider choice and sign-in come first, before any activity is built.
        backend = AppHost.start(); AppHost.choose(); AppHost.signIn()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(AppHost.app, ProfileActivity::class.java)).setup().get()
        // The binding is cast to ActivityProfile2Binding to reach the menu.
        val menu = (profile.binding as ActivityProfile2Binding).menu
        assertTrue(AppHost.idleUntil { menu.buttonOpenCoupons.isShown })
        menu.buttonOpenCoupons.performClick()
        // nextStartedActivity takes the intent the tap started, and the list is built from that
        // very intent, so its extras carry over.
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(CouponsListActivity::class.java.name, next.component!!.className)
        val list = Robolectric.buildActivity(CouponsListActivity::class.java, next).setup().get()
        // The paid tab holding at least one coupon marks the screen as ready.
        assertTrue(AppHost.idleUntil { list.tab(CouponsStatus.PAID).count() > 0 })
        return list
    }

    /**
     * couponFragments maps each status to its page; the UNPAID page is an OrderListFragment, so
     * this cast is only for the other statuses.
     */
    private fun CouponsListActivity.tab(status: CouponsStatus) = couponFragments[status] as CouponsListFragment
    /**
     * Zero while the adapter doesn't exist yet, so waits can poll it early.
     */
    private fun CouponsListFragment.count() = adapter?.itemCount ?: 0
    private fun CouponsListFragment.holder(i: Int): CouponViewHolder {
        // Scrolling first gets the row laid out, since findViewHolderForAdapterPosition gives null
        // for a row with no view.
        binding.listCoupons.scrollToPosition(i)
        AppHost.idleUntil { binding.listCoupons.findViewHolderForAdapterPosition(i) != null }
        return binding.listCoupons.findViewHolderForAdapterPosition(i) as CouponViewHolder
    }

    /** Opens the card's "more" popup and picks [itemId]. */
    private fun CouponViewHolder.menu(itemId: Int) {
        (binding.btnShowPopup as View).performClick()
        // The last popup shown is taken and its listener is called with the menu item, as a tap on
        // that item would.
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
    }

    /**
     * The stored id comes back as a Double, so it is turned into a Long before it is compared.
     */
    private fun storedCoupon(id: Long) = backend.coupons().first { it["provider"] == "pokupon" && (it["id"] as Double).toLong() == id }

    @Test
    fun tabsListPaidUnpaidAndArchivedCoupons() {
        val list = openCoupons()
        // Tab titles, in pager order.
        assertEquals(listOf("Paid", "Unpaid", "Archive", "Completed"), (0..3).map { list.binding.tabStatuses.getTabAt(it)!!.text.toString() })
        val paid = list.tab(CouponsStatus.PAID)
        assertEquals(2, paid.count())
        val code = paid.holder(0).binding.textCode.text.toString()
        // The code shown on the card must equal the stored full_code of that coupon.
        assertEquals(storedCoupon(paid.adapter!!.items[0].id)["full_code"], code)
        val archive = list.tab(CouponsStatus.ARCHIVE)
        // The unpaid tab lists orders rather than coupons, so its fragment and adapter types
        // differ.
        val orders = list.couponFragments[CouponsStatus.UNPAID] as OrderListFragment
        assertTrue(AppHost.idleUntil { archive.count() == 2 && orders.adapter.itemCount == 1 })
        // Every archived coupon is either used or finished.
        assertTrue(archive.adapter!!.items.all { it.used || it.finished })
        // Filled lists show no empty or error state.
        assertEquals(View.GONE, paid.binding.emptyGroup.visibility)
        assertEquals(View.GONE, orders.binding.errorGroup.visibility)
        val order = orders.adapter.items[0]
        assertTrue(AppHost.idleUntil { orders.binding.listCoupons.findViewHolderForAdapterPosition(0) != null })
        val row = orders.binding.listCoupons.findViewHolderForAdapterPosition(0) as OrderViewHolder
        // The order row shows the payment transaction id in txtAnswer and the deal title of its
        // first ordered coupon in txtAnswerDislike.
        assertEquals(order.paymentTransaction!!.id.toString(), row.binding.txtAnswer.text.toString())
        assertEquals(order.orderedCoupons[0].deal!!.title, row.binding.txtAnswerDislike.text.toString())
        // The short first page is followed by an empty one, which ends paging without repeating items.
        assertTrue(AppHost.idleUntil { paid.allDataLoaded })
        // Still two once paging has ended: the empty second page added nothing.
        assertEquals(2, paid.count())
    }

    @Test
    fun aFailedPageIsAskedForAgainAndARebuiltScreenLoadsItsTabs() {
        // start().stop() leaves the backend down from the very first request.
        AppHost.start().stop(); AppHost.choose()
        // With the backend out of reach the first page fails; once it is back, a tap on the error
        // asks for that page again.
        val screen = Robolectric.buildActivity(CouponsListActivity::class.java, Intent(AppHost.app, CouponsListActivity::class.java)).setup()
        val paid = screen.get().tab(CouponsStatus.PAID)
        assertTrue(AppHost.idleUntil { paid.binding.errorText.visibility == View.VISIBLE })
        // Restarting assigns a new BackendStub to backend, and signing in follows, so the retried
        // page returns the user's coupons.
        backend = AppHost.start(); AppHost.signIn()
        paid.binding.errorText.performClick()
        assertTrue(AppHost.idleUntil { paid.count() == 2 })
        // Rebuilt by the system, each tab still knows its status and loads it, the archive too,
        // whose first page failed.
        screen.recreate()
        // The tabs are looked up again in the fragment manager, since the rebuilt activity holds
        // new instances.
        val tabs = screen.get().supportFragmentManager.fragments.filterIsInstance<CouponsListFragment>()
        // Each tab is matched by its couponsStatus, so this finds both only if that status
        // survived the rebuild.
        val (paidAgain, archive) = listOf(CouponsStatus.PAID, CouponsStatus.ARCHIVE).map { status -> tabs.first { it.couponsStatus == status } }
        assertTrue(AppHost.idleUntil { paidAgain.allDataLoaded && archive.allDataLoaded })
        // After the rebuild, the paid and archive tabs each hold two coupons.
        assertEquals(listOf(2, 2), listOf(paidAgain.count(), archive.count()))
    }

    @Test
    fun anUnknownCouponShowsTheErrorState() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        // The test expects no coupon with the id 999_999.
        val screen = Robolectric.buildActivity(CouponActivity::class.java,
            Intent(AppHost.app, CouponActivity::class.java).putExtra("couponId", 999_999L)).setup().get()
        assertTrue(AppHost.idleUntil { screen.binding.errorGroup.visibility == View.VISIBLE })
        // The content scroll view is hidden while the error group shows.
        assertEquals(View.GONE, screen.binding.scrollView.visibility)
    }

    /**
     * Copies the bitmap's pixels into ZXing and returns the decoded text; the reader throws when
     * it finds no code, which fails the test, and the drawable must be a BitmapDrawable.
     */
    private fun decode(drawable: Drawable): String {
        val b = (drawable as BitmapDrawable).bitmap
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
    }

    @Test
    fun couponScreenShowsCodeQrBarcodeAndMerchant() {
        val list = openCoupons()
        val coupon = list.tab(CouponsStatus.PAID).adapter!!.items[0]
        list.tab(CouponsStatus.PAID).holder(0).binding.root.performClick()
        val screen = follow(list, CouponActivity::class.java)
        // The deal title appearing in subName marks the coupon as loaded.
        assertTrue(AppHost.idleUntil { screen.binding.subName.text.isNotEmpty() })
        assertEquals(coupon.fullCode, screen.binding.textCode.text.toString())
        assertEquals(coupon.deal!!.title, screen.binding.subName.text.toString())
        // The QR code holds the coupon's scan URL.
        assertEquals(coupon.scanCouponUrl, decode(screen.binding.imgQrCode.drawable))
        // The 12-digit code is drawn as EAN-13 with its check digit (the reader verifies it); one
        // with a leading 0 reads as UPC-A, without that 0.
        assertEquals(coupon.fullCode, decode(screen.binding.imgBarcode.drawable).padStart(13, '0').take(12))
        // A tap on the code copies it to the clipboard.
        screen.binding.textCode.performClick()
        val clip = AppHost.app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(coupon.fullCode, clip.getItemAt(0).text.toString())

        assertTrue(AppHost.idleUntil { screen.viewModel.merchantLiveData.value != null })
        val merchant = screen.viewModel.merchantLiveData.value!!
        assertEquals(merchant.name, screen.binding.textName.text.toString())
        // The rating is shown with two decimals, formatted in the default locale.
        assertEquals("%.2f".format(merchant.rating), screen.binding.companyDetails.viewBinding.txtRating.text.toString())
        screen.binding.buttonPdf.performClick()
        // The PDF comes through a download that AppHost finishes on demand; pdfIn then requires
        // exactly one file.
        AppHost.completeDownloads()
        pdfIn(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
    }

    @Test
    fun archiveMovesTheCouponToTheArchiveTabAndRestoreBringsItBack() {
        val list = openCoupons()
        val paid = list.tab(CouponsStatus.PAID)
        val archive = list.tab(CouponsStatus.ARCHIVE)
        val coupon = paid.adapter!!.items[0]
        paid.holder(0).menu(R.id.action_archive)
        // Archiving removes the coupon from the paid tab and marks it as used in the stub.
        assertTrue(AppHost.idleUntil { paid.count() == 1 })
        assertEquals(true, storedCoupon(coupon.id)["used"])
        AppHost.idleUntil(1100) // the app keeps a GET answer for a second: the tab reloads after that
        // The archive tab is shown only after the cache has expired, so its reload lists the
        // archived coupon.
        list.binding.pagerCoupons.currentItem = CouponsStatus.ARCHIVE.position
        assertTrue(AppHost.idleUntil { archive.adapter!!.items.any { it.id == coupon.id } })

        // The coupon's row is found by its id, since its position in the archive isn't fixed.
        archive.holder(archive.adapter!!.items.indexOfFirst { it.id == coupon.id }).menu(R.id.action_restore)
        assertTrue(AppHost.idleUntil { archive.adapter!!.items.none { it.id == coupon.id } })
        // Restoring sets used back to false in the stub.
        assertEquals(false, storedCoupon(coupon.id)["used"])
        AppHost.idleUntil(1100)
        list.binding.pagerCoupons.currentItem = CouponsStatus.PAID.position
        assertTrue(AppHost.idleUntil { paid.adapter!!.items.any { it.id == coupon.id } })
    }

    /** The one coupon PDF saved under [dir]/coupons. */
    private fun pdfIn(dir: File?): File {
        // single() fails unless exactly one file is in the coupons folder.
        val file = File(dir, "coupons").listFiles()!!.single()
        // Read as ISO-8859-1 so that every byte maps to one char; a PDF starts with the %PDF
        // header.
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        return file
    }

    @Test
    fun downloadAndShareHandOnTheCouponPdf() {
        val list = openCoupons()
        val holder = list.tab(CouponsStatus.PAID).holder(0)
        // Downloading saves into the public Downloads folder and shows the coupon_downloaded
        // toast.
        holder.menu(R.id.action_download)
        AppHost.completeDownloads()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == AppHost.app.getString(R.string.coupon_downloaded) })
        pdfIn(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))

        // Sharing saves the PDF into the app's own Downloads folder and hands it to a chooser.
        holder.menu(R.id.action_share)
        AppHost.completeDownloads()
        assertTrue(AppHost.idleUntil { shadowOf(list).peekNextStartedActivity() != null })
        val chooser = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The wrapped send intent carries the PDF type and a FileProvider content URI that names
        // the saved file.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        val shared = pdfIn(list.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
        assertEquals("content://ua.drabetor.app.fileprovider/coupons/" + shared.name, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    /**
     * In an InputField the second child is its EditText and the third its error text; error() is
     * null while that text is hidden.
     */
    private fun InputField.type(text: String) = (getChildAt(1) as EditText).setText(text)
    private fun InputField.error() = (getChildAt(2) as TextView).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun refundShowsTheFieldErrorThenIsAccepted() {
        val list = openCoupons()
        val paid = list.tab(CouponsStatus.PAID)
        val coupon = paid.adapter!!.items[0]
        paid.holder(0).menu(R.id.cash_back)
        val refund = follow(list, RefundActivity::class.java)
        // A selected refund method marks the refund screen as loaded.
        assertTrue(AppHost.idleUntil { refund.viewModel.selectedMethod.value != null })
        assertEquals(coupon.fullCode, refund.binding.couponCode.text.toString())
        refund.binding.phone.type("+380501112233")
        refund.binding.makeRefund.performClick()
        // With the name left empty the form shows its field error, and no request reaches the
        // stub.
        assertTrue(AppHost.idleUntil { refund.binding.name.error() != null })
        assertEquals("Вкажіть прізвище та ім'я", refund.binding.name.error())
        assertEquals(0, backend.refundRequests().size)

        refund.binding.name.type("Іван Петренко")
        refund.binding.makeRefund.performClick()
        // Once the name is filled, the request is sent and the thanks group shows.
        assertTrue(AppHost.idleUntil { refund.binding.thanksGroup.visibility == View.VISIBLE })
        val stored = backend.refundRequests().single()
        // The stored request names the coupon and the full name typed, and the coupon's state
        // becomes WAITING_FOR_REFUND.
        assertEquals(coupon.id, (stored["coupon_id"] as Double).toLong())
        assertEquals("Іван Петренко", stored["fio"])
        assertEquals("WAITING_FOR_REFUND", storedCoupon(coupon.id)["state"])

        // "Next" leads back to the coupons, where a second refund of that coupon is refused.
        AppHost.idleUntil(1100) // the app keeps a GET answer for a second: the list reloads after that
        refund.binding.makeRefund.performClick()
        val again = follow(refund, CouponsListActivity::class.java)
        val tab = again.tab(CouponsStatus.PAID)
        assertTrue(AppHost.idleUntil { tab.count() == 2 })
        // A second refund of the same coupon opens a dialog with refund_waiting_for_msg; no refund
        // screen is started.
        tab.holder(tab.adapter!!.items.indexOfFirst { it.id == coupon.id }).menu(R.id.cash_back)
        assertTrue(AppHost.idleUntil { ShadowDialog.getLatestDialog() != null })
        assertNull(shadowOf(again).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(AppHost.app.getString(R.string.refund_waiting_for_msg), dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun refundMethodsFollowThePaymentAndIbanErrorsShowOnTheirFields() {
        val list = openCoupons()
        val paid = list.tab(CouponsStatus.PAID)
        // Opens the refund of the first paid coupon with the given payment kind and waits for its
        // method to be set.
        fun refundOf(byCard: Boolean): RefundActivity {
            paid.holder(paid.adapter!!.items.indexOfFirst { it.paidByCard == byCard }).menu(R.id.cash_back)
            val refund = follow(list, RefundActivity::class.java)
            assertTrue(AppHost.idleUntil { refund.viewModel.selectedMethod.value != null })
            return refund
        }
        // A card payment offers methods 1, 2 and 3; the other coupon offers 1, 3 and 4.
        assertEquals(listOf(1, 2, 3), refundOf(true).viewModel.selectedMethods.value!!.map { it.value })
        val refund = refundOf(false)
        val methods = refund.viewModel.selectedMethods.value!!
        assertEquals(listOf(1, 3, 4), methods.map { it.value })
        // The IBAN field stays hidden until method 4 is picked, and then the personal code field
        // shows too.
        assertEquals(View.GONE, refund.binding.ibanNumber.visibility)
        refund.binding.method.selectItemByIndex(methods.indexOfFirst { it.value == 4 })
        assertTrue(AppHost.idleUntil { refund.binding.ibanNumber.visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, refund.binding.personalCode.visibility)
        refund.binding.name.type("Іван Петренко")
        refund.binding.phone.type("+380501112233")
        // UA12 is refused as an IBAN and the personal code is left empty, so both fields show
        // errors while the filled name shows none.
        refund.binding.ibanNumber.type("UA12")
        refund.binding.makeRefund.performClick()
        assertTrue(AppHost.idleUntil { refund.binding.ibanNumber.error() != null })
        assertEquals("Невірний IBAN", refund.binding.ibanNumber.error())
        assertEquals("ІПН має містити 10 цифр", refund.binding.personalCode.error())
        assertNull(refund.binding.name.error())
        // No refund request is sent while these field errors stand.
        assertEquals(0, backend.refundRequests().size)
    }
}
