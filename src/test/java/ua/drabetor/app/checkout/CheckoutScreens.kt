/*
 * Shared steps for the checkout tests, walking the real screens from a deal's page into checkout,
 * through the method picker and payment, and out to what the backend stub recorded. buy() must run
 * first: it sets up the app and a signed-in user and assigns backend and checkout, which every
 * other helper reads. screen() returns the current navigation destination. choose(), pay() and
 * leaveProviderPage() each wait for that destination to change before returning, so calls chain in
 * the order a user would act.
 */
package ua.drabetor.app.checkout

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.BackendStub
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemCheckoutSelectionMethodBinding
import ua.drabetor.app.feature.checkout.presentation.CheckoutActivity
import ua.drabetor.app.feature.checkout.presentation.external.CheckoutExternalServiceFragment
import ua.drabetor.app.feature.checkout.presentation.methods.CheckoutPaymentMethodsAdapter
import ua.drabetor.app.feature.checkout.presentation.methods.CheckoutPaymentMethodsFragment
import ua.drabetor.app.feature.checkout.presentation.methods.model.PaymentMethodAdapterItem.MethodAdapterItem
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodTypeUI
import ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsFragment
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByCurrentUser

/** Drives checkout as a user does: Buy on a deal's page, the method picker, Pay; reads what the stand-in stored. */
abstract class CheckoutScreens {
    /**
     * Assigned by buy(); reading it before then throws.
     */
    protected lateinit var backend: BackendStub
    protected lateinit var checkout: CheckoutActivity

    /**
     * The deal page must load its deal before Buy responds. Robolectric records the checkout
     * intent instead of launching it, so open() builds the activity from that intent.
     */
    protected fun buy(dealId: Long = 1001) {
        backend = AppHost.start(); AppHost.choose(); AppHost.signIn()
        val detail = Robolectric.buildActivity(DealDetailActivity::class.java,
            Intent(AppHost.app, DealDetailActivity::class.java).putExtra("dealId", dealId)).setup().get()
        assertTrue(AppHost.idleUntil { detail.deal != null })
        detail.binding.btnBuy.performClick()
        open(shadowOf(detail).nextStartedActivity)
    }

    /** Checkout as [intent] opens it, once the order is priced with its default method. */
    protected fun open(intent: Intent) {
        checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        // An empty total means pricing has not answered yet. Without this wait, tests would read
        // the screen before the order is priced.
        assertTrue(AppHost.idleUntil { settings().binding.paySection.totalPrice.text.isNotEmpty() })
    }

    /**
     * The nav host keeps its pages in its child fragment manager, and the last one there is the
     * page on screen.
     */
    protected fun screen(): Fragment = (checkout.supportFragmentManager.findFragmentById(R.id.navigation_graph_container)
            as NavHostFragment).childFragmentManager.fragments.last()

    protected fun settings() = screen() as CheckoutSettingsFragment

    protected fun text(id: Int, vararg args: Any) = checkout.getString(id, *args)

    protected fun texts() = AppHost.visibleTexts(screen().requireView())

    /** Change → the row of the method [type] (→ [onRow]) → Apply: back on the order with that method. */
    protected fun choose(andApply: Boolean = true, onRow: (() -> ItemCheckoutSelectionMethodBinding) -> Unit = {}, type: (PaymentMethodTypeUI) -> Boolean) {
        settings().binding.methodSection.change.performClick()
        // The ?. chain yields 0 while the settings page is still current, so the wait keeps
        // polling instead of failing on a cast.
        assertTrue(AppHost.idleUntil { (screen() as? CheckoutPaymentMethodsFragment)?.binding?.methods?.adapter?.itemCount ?: 0 > 0 })
        val methods = screen() as CheckoutPaymentMethodsFragment
        val list = methods.binding.methods
        // The list mixes method rows with other item kinds, so the index counts positions in the
        // full list, which is what the RecyclerView uses.
        val row = (list.adapter as CheckoutPaymentMethodsAdapter).currentList.indexOfFirst { it is MethodAdapterItem && type(it.method.typeUI) }
        list.scrollToPosition(row)
        // A RecyclerView binds holders only for rows in view, so the holder exists only after the
        // scroll is laid out.
        AppHost.idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The click only requests selection; the row counts as selected once the adapter's new
        // list arrives.
        AppHost.idleUntil { ((list.adapter as CheckoutPaymentMethodsAdapter).currentList[row] as MethodAdapterItem).isSelected }
        // onRow gets a function rather than a binding, so each call re-reads whatever holder the
        // row has after the list re-renders.
        onRow { ItemCheckoutSelectionMethodBinding.bind(list.findViewHolderForAdapterPosition(row)!!.itemView) }
        // Without applying, the picker stays open, for tests that inspect its rows or its Apply
        // button.
        if (!andApply) return
        methods.binding.apply.performClick()
        assertTrue(AppHost.idleUntil { screen() is CheckoutSettingsFragment })
    }

    protected fun pay() {
        settings().binding.paySection.pay.performClick()
        // Waits only until the settings page is left, since where payment lands depends on the
        // chosen method.
        assertTrue(AppHost.idleUntil { screen() !is CheckoutSettingsFragment })
    }

    /** The provider's page opened on the order's link; the user leaves it (back) without paying. */
    protected fun leaveProviderPage(): String {
        assertTrue(AppHost.idleUntil { screen() is CheckoutExternalServiceFragment })
        // The WebView is taken as the first child of the fragment's root, and its Robolectric
        // shadow reports the URL last loaded into it.
        val page = shadowOf((screen().requireView() as android.view.ViewGroup).getChildAt(0) as WebView).lastLoadedUrl
        checkout.onBackPressedDispatcher.onBackPressed()
        // Going back from the provider page leads to the failed-payment status, and the stored
        // order must stay unpaid.
        assertTrue(AppHost.idleUntil { text(R.string.checkout_status_error_title) in texts() })
        assertFalse(lastOrder().getBoolean("paid"))
        return page
    }

    /** The signed-in user's newest order as the stand-in keeps it. */
    protected fun lastOrder(): JSONObject {
        // Queries the backend stub directly with the current user's stored token; when there is
        // none, an empty header is sent.
        val request = Request.Builder().url(AppHost.SHOP_ONE + "v1/user/orders")
            .header("Authorization", Prefs(AppHost.app).getTokenByCurrentUser().orEmpty()).build()
        // use closes the response. Index 0 of the returned array is taken as the newest order.
        return OkHttpClient().newCall(request).execute().use { JSONArray(it.body!!.string()).getJSONObject(0) }
    }

    /**
     * Throws when the newest order has no payment transaction yet.
     */
    protected fun transactionId() = lastOrder().getJSONObject("payment_transaction").getLong("id")
}
