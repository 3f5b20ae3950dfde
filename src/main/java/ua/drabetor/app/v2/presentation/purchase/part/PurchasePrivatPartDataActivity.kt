/*
 * Shows the payment link in a full-screen WebView with a centred loading animation on top, and
 * finishes once a loaded resource belongs to the shop's host. It reads PrivatPartData from
 * KEY_DATA and cancels at once without it. Finishing on the shop host returns the transaction id
 * under KEY_TRANSACTION_ID, which PrivatPartResultContract turns into Success; leaving without
 * that id yields Error.
 */
package ua.drabetor.app.v2.presentation.purchase.part

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import ua.drabetor.app.R
import java.util.Locale

class PurchasePrivatPartDataActivity : AppCompatActivity() {

    /**
     * Shared with the WebView callbacks, which hide it once loading has progressed; it stays null
     * when onCreate exits early.
     */
    var progress: LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.getParcelableExtra<PrivatPartData>(KEY_DATA)
        if (data == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        val (transactionId, link) = data

        val webView = WebView(this).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            loadUrl(link)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                    url?.apply {
                        // Hides the animation as soon as a resource under checkout/info loads,
                        // before the whole page finishes.
                        if (contains("checkout/info")) {
                            this@PurchasePrivatPartDataActivity.progress?.visibility = View.GONE
                        }
                        // Returning to the shop's site means the payment flow is done
                        if (isShopUrl(this)) {
                            // Returns the input's transaction id; without this extra the contract
                            // reports Error even on RESULT_OK.
                            setResult(Activity.RESULT_OK, Intent()
                                .putExtra(KEY_TRANSACTION_ID, transactionId))
                            finish()
                        }
                    }
                }

                // Fallback that hides the animation after any page finishes, whether or not
                // checkout/info appeared.
                override fun onPageFinished(view: WebView?, url: String?) {
                    this@PurchasePrivatPartDataActivity.progress?.visibility = View.GONE
                    super.onPageFinished(view, url)
                }
            }
        }

        progress = LottieAnimationView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                resources.getDimensionPixelOffset(
                    R.dimen.progress_size
                ),
                resources.getDimensionPixelOffset(
                    R.dimen.progress_size
                ),
                Gravity.CENTER
            )
            setAnimation(R.raw.pokupon_load_animation)
        }

        // The progress view is added after the WebView, so the FrameLayout draws it on top,
        // centred.
        setContentView(FrameLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            addView(webView)
            addView(progress)
        })
    }

    /**
     * Matches the exact host or any subdomain of it, ignoring case; a host that only starts with
     * the same name does not match, and a URL without a host returns false.
     */
    private fun isShopUrl(url: String): Boolean {
        val host = Uri.parse(url).host?.lowercase(Locale.ROOT) ?: return false
        return host == "dealshop.example" || host.endsWith(".dealshop.example")
    }

}
