/*
 * Hosts a WayForPay payment page in a WebView, reading its inputs from the launching intent in
 * onCreate. A new-card payment loads HTML markup passed in the intent, while a 3-D Secure payment
 * POSTs a form to the ACS URL. Page callbacks toggle the WebView and a spinner. Each time the
 * spinner is shown, a 10-second analytics report is scheduled, and hiding the spinner cancels it.
 * View model results end the screen with RESULT_OK or swap the WebView for an error message.
 */
package ua.drabetor.app.presentation.purchase

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import timber.log.Timber
import java.util.TimerTask
import ua.drabetor.app.R
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.databinding.ActivityPurchaseWfpBinding
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.activity.BaseActivity
import ua.drabetor.app.ui.viewmodel.PurchaseViewModel

class PurchaseWayForPayActivity : BaseActivity<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityPurchaseWfpBinding.inflate(inflater)
    }

    /**
     * Built lazily through the injected ViewModelProvider.Factory, so it is first created on first
     * access.
     */
    override val viewModel: PurchaseViewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(PurchaseViewModel::class.java)
    }

    private var html = ""
    private var acs = ""
    private var md = ""
    private var pareq = ""
    /**
     * For 3-D Secure the "postbackUrl" extra replaces this, but a new-card payment keeps this
     * default, which onPageFinished still compares against.
     */
    private var postbackUrl = DrabetorApplication.BASE_URL + "v1/user/payments/wayforpay/complete_3ds"
    private var transactionId = 0L
    private var dealId = 0L

    /**
     * Bound to the main looper, so reportLostEnterIn3ds runs on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Used only as a Runnable posted with a delay on the handler, not scheduled on a Timer.
     */
    private val analyticsReportRunnable = object : TimerTask() {
        override fun run() {
            handler.post { reportLostEnterIn3ds() }
        }
    }
    private var orderId: Long = 0
    private var orderPurchasedDealId: Long = 0
    var orderValue: Long = 0
    private var purchaseInfo: Bundle? = null
    private var paymentType = WfpPaymentType.PAYMENT_TYPE_NEW_CARD

    override fun initObservers() {
        super.initObservers()
        (binding as ActivityPurchaseWfpBinding).run {
            viewModel.apply {
                // A completed edit returns RESULT_OK to the caller and closes the screen.
                editOrderComplete.observe(this@PurchaseWayForPayActivity) {
                    setResult(RESULT_OK)
                    finish()
                }
                // A failed transaction hides the WebView and shows the failure text in its place.
                payTransactionFailedLiveData.observe(this@PurchaseWayForPayActivity) {
                    webViewWfp.visibility = View.INVISIBLE
                    textError.text = getString(R.string.failed_payment_message)
                    textError.setVisibility(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showProgressBar(true)

        // A missing extra makes !! throw, and an unknown name makes valueOf throw. Either is
        // reported and shown as an error. Setup below still runs with whatever fields were
        // assigned before the throw, so a failed read of the type leaves it as NEW_CARD with empty
        // html.
        try {
            paymentType =
                WfpPaymentType.valueOf(intent.getStringExtra("paymentType")!!)
            if (paymentType == WfpPaymentType.PAYMENT_TYPE_NEW_CARD) {
                html = intent.getStringExtra("htmlMarkup")!!
                // Strips only a quote directly before <html> or after </html>, so
                // "\"<html>..</html>\"" becomes "<html>..</html>".
                html = html.replace("\"<html>", "<html>").replace("</html>\"", "</html>")
            } else if (paymentType == WfpPaymentType.PAYMENT_TYPE_D3S) {
                acs = intent.getStringExtra("acsUrl")!!
                md = intent.getStringExtra("md")!!
                pareq = intent.getStringExtra("paReq")!!
                postbackUrl = intent.getStringExtra("postbackUrl")!!
            }
            transactionId = intent.getLongExtra("transactionId", 0)
            dealId = intent.getLongExtra("dealId", 0)
            orderId = intent.getLongExtra("orderId", 0)
            orderPurchasedDealId = intent.getLongExtra("orderPurchasedDealId", 0)
            orderValue = intent.getLongExtra("orderValue", 0)
            purchaseInfo = intent.extras!!
        } catch (e: Exception) {
            analytics.reportError(e)
            viewModel.errorLiveData.postValue(getString(R.string.error_parameters_wfp))
        }

        (binding as ActivityPurchaseWfpBinding).run {
            setSupportActionBar(toolbarActionbar.rootView)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }

            title =
                if (paymentType == WfpPaymentType.PAYMENT_TYPE_NEW_CARD) getString(R.string.label_new_credit_card) else getString(
                    R.string.d3s_title
                )

            webViewWfp.settings.apply {
                // Kept hidden until onPageFinished reveals a page other than the postback.
                webViewWfp.visibility = View.INVISIBLE
                javaScriptEnabled = true
                domStorageEnabled = true
                defaultTextEncodingName = "utf-8"
            }

            webViewWfp.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Returning false lets the WebView load every navigation itself, including the
                    // redirect to TermUrl.
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    showProgressBar(true)
                    webViewWfp.visibility = View.INVISIBLE
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // This is exact string equality, so the postback page with a trailing slash or
                    // a query would be revealed instead. On the postback the spinner stays up
                    // while the view model's LiveData decides the outcome.
                    if (url == postbackUrl) {
                        webViewWfp.visibility = View.INVISIBLE
                        showProgressBar(true)
                    } else {
                        showProgressBar(false)
                        webViewWfp.visibility = View.VISIBLE
                    }
                    // Called on every finished page, postback or not, with the transaction id from
                    // the intent.
                    viewModel.trackDrabetorPurchase(
                        transactionId
                    )
                }
            }
            if (paymentType == WfpPaymentType.PAYMENT_TYPE_NEW_CARD) {
                webViewWfp.loadData(
                    html,
                    "text/html; charset=utf-8", "utf-8"
                )
            } else {
                // 3-D Secure form post to the ACS; '+' must survive form encoding
                val string = "MD=$md&TermUrl=$postbackUrl&PaReq=$pareq".replace(
                    "+",
                    "%2B"
                ).toByteArray()
                // Only '+' is escaped, in both the body and the URL. The other characters of md,
                // pareq and postbackUrl are sent as given, and postUrl sends the bytes as the POST
                // body.
                val url = acs.replace("+", "%2B")
                webViewWfp.postUrl(url, string)
            }
        }
    }

    /**
     * Each show posts another copy of the delayed report, and hiding removes every pending copy.
     * Example: true at 0 s and at 1 s, then false at 3 s, means no report is sent. Without the
     * false call, the reports fire at 10 s and 11 s.
     */
    fun showProgressBar(show: Boolean) {
        (binding as ActivityPurchaseWfpBinding).progressSpinner.setVisibility(show)

        if (show) {
            handler.postDelayed(analyticsReportRunnable, 10000)
        }

        if (!show) {
            handler.removeCallbacks(analyticsReportRunnable)
        }
    }

    private fun reportLostEnterIn3ds() {
        Timber.d("loading stuck")
        analytics.reportError(RuntimeException("Stuck on loading3ds screen"))
    }

    companion object {
        /**
         * Constant names must match the "paymentType" extra exactly for valueOf to succeed.
         */
        enum class WfpPaymentType {
            PAYMENT_TYPE_NEW_CARD,
            PAYMENT_TYPE_D3S
        }
    }
}
