/*
 * Hosts the LiqPay checkout page in a full-screen WebView and turns its outcome into an activity
 * result. The caller passes a LiqpayData extra, whose data and signature are POSTed to the
 * checkout endpoint, and a Lottie progress animation sits centred above the page. The
 * WebViewClient watches every loaded resource. A checkout info resource or a finished page hides
 * the progress. The first resource whose host is the shop domain or one of its subdomains ends the
 * activity with RESULT_OK and the transaction id, while missing input ends it at once with
 * RESULT_CANCELED.
 */
package ua.drabetor.app.presentation.purchase

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import java.net.URLEncoder
import ua.drabetor.app.R
import ua.drabetor.app.presentation.purchase.liqpay.LiqpayData

class PurchaseLiqpayActivity : AppCompatActivity() {
    /**
     * Held as a field so the WebViewClient callbacks, which are created before this view exists,
     * can hide it later; the safe call covers a callback that arrives while it is still null.
     */
    var progress: LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this extra there is nothing to pay, so the caller gets RESULT_CANCELED with no
        // data.
        val liqpayData = intent.getParcelableExtra<LiqpayData>(EXTRA_LIQPAY_DATA)

        if (liqpayData == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            // Form-encoded body for the POST; the data value is percent-encoded so characters such
            // as + and = reach the server unchanged.
            val url = "data=${URLEncoder.encode(liqpayData.data)}&signature=${liqpayData.signature}"
            // Captured here so the result intent built inside the client callback can return it.
            val transactionId = liqpayData.transactionId

            val webView = WebView(this).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                postUrl("https://www.liqpay.ua/api/3/checkout", url.toByteArray())

                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onLoadResource(view: WebView?, url: String?) {
                        super.onLoadResource(view, url)

                        if (url != null) {
                            if (url.contains("checkout/info")) {
                                this@PurchaseLiqpayActivity.progress?.visibility = View.GONE
                            }

                            // Redirect back to the shop means the checkout is done
                            if (isShopUrl(url)) {
                                // RESULT_OK is chosen only from the host of the redirect; the
                                // returned id comes from the input, not from the page.
                                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_LIQPAY_TRANSACTION_ID, transactionId))
                                finish()
                            }
                        }
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        this@PurchaseLiqpayActivity.progress?.visibility = View.GONE
                        super.onPageFinished(view, url)
                    }
                }
            }

            val size = resources.getDimensionPixelOffset(R.dimen.progress_size)
            progress = LottieAnimationView(this).apply {
                layoutParams = FrameLayout.LayoutParams(size, size, Gravity.CENTER)
                setAnimation(R.raw.pokupon_load_animation)
            }

            val pager = FrameLayout(this).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                addView(webView)
                // Added after the WebView, so it is drawn on top of it.
                addView(progress)
            }

            setContentView(pager)
        }
    }

    private fun isShopUrl(url: String): Boolean {
        // A string with no host, such as a relative or malformed URL, is never treated as the
        // shop. For example, a host like "m." followed by the shop domain passes the suffix check,
        // while a host that only ends with the domain name without a dot before it fails both
        // checks.
        val host = Uri.parse(url).host ?: return false
        return host.equals("pokupon.ua", ignoreCase = true) || host.endsWith(".pokupon.ua", ignoreCase = true)
    }

    companion object {

        //in
        const val EXTRA_LIQPAY_DATA = "liqpay_data"

        //out
        const val EXTRA_LIQPAY_TRANSACTION_ID = "liqpay_transaction_id"
    }
}
