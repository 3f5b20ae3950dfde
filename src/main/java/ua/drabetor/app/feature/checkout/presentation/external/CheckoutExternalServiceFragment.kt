/*
 * Shows an external payment page in a WebView built in code, with a loading animation on top until
 * the first page finishes. Every navigation is checked against the shop's host, taken from
 * BASE_URL without its "api." prefix. A shop URL other than the starting link counts as success.
 * Pressing back, or having no link, counts as failure. finishWithResult posts the result once,
 * guarded by answered, with a flag telling whether the starting link looked like a Monopay page,
 * then navigates up.
 */
package ua.drabetor.app.feature.checkout.presentation.external

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.R

/**
 * The payment provider's own page (LiqPay checkout, Monopay page, PrivatBank parts) opened on the
 * link it gets. When the page sends the browser back to the shop's site the payment is finished on
 * the provider's side; leaving the page any other way (back) is a failure. Either way it answers
 * CheckoutStatusFragment with the fragment result "CheckoutExternalServiceFragment"
 * (success_result, is_mono_result) and goes back to it.
 */
class CheckoutExternalServiceFragment : Fragment() {

    /**
     * A missing argument gives an empty link, which onViewCreated treats as an immediate failure.
     * requireArguments still throws if there are no arguments at all.
     */
    private val link: String by lazy { requireArguments().getString(ARG_LINK).orEmpty() }

    /**
     * This is nullable because it is cleared in onDestroyView, and WebView callbacks may arrive
     * after that. They use a safe call.
     */
    private var loading: LottieAnimationView? = null

    /**
     * Both WebView callbacks and the back button can report an outcome, so this flag makes only
     * the first one count.
     */
    private var answered = false

    /**
     * Enabled from the start, this callback replaces normal back handling, so back always ends the
     * flow as a failure.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithResult(false)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val webView = WebView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the shop URL once success has been
                // reported.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                    checkReturnToShop(request?.url?.toString())

                override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Some navigations reach onPageStarted without passing
                    // shouldOverrideUrlLoading. The answered flag keeps a URL seen by both from
                    // answering twice.
                    checkReturnToShop(url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // This hides the loader after the first finished page. Later navigations do
                    // not show it again.
                    loading?.visibility = View.GONE
                    super.onPageFinished(view, url)
                }
            }
        }
        val size = resources.getDimensionPixelOffset(R.dimen.progress_size)
        loading = LottieAnimationView(context).apply {
            layoutParams = FrameLayout.LayoutParams(size, size, Gravity.CENTER)
            setAnimation(R.raw.pokupon_load_animation)
            playAnimation()
        }
        // The page is loaded while the view is built. A blank link leaves the WebView empty, and
        // onViewCreated then finishes with failure.
        if (link.isNotBlank()) webView.loadUrl(link)
        return FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(webView)
            addView(loading)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        if (link.isBlank()) finishWithResult(false)
    }

    override fun onDestroyView() {
        loading = null
        super.onDestroyView()
    }

    /**
     * The provider redirects to the shop's site (its result URL) once the payment is done there;
     * the payment page itself is never taken for that redirect.
     */
    private fun checkReturnToShop(url: String?): Boolean {
        // The starting link never counts, even if it is on the shop host. Any other shop URL
        // reports success and returns true, which cancels that load.
        if (url == null || url == link || !isShopUrl(url)) return false
        finishWithResult(true)
        return true
    }

    private fun isShopUrl(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        val shopHost = Uri.parse(DrabetorApplication.BASE_URL).host?.removePrefix("api.") ?: return false
        return host.equals(shopHost, ignoreCase = true) || host.endsWith(".$shopHost", ignoreCase = true)
    }

    /**
     * Monopay's page (Monobank acquiring) is checked as a Monopay transaction; LiqPay and the parts
     * pages as the generic one.
     */
    private fun isMonoLink(): Boolean {
        // This inspects the starting link, not the page that triggered the result, so the flag
        // stays the same for the whole session.
        val uri = Uri.parse(link)
        val host = uri.host.orEmpty()
        return host.contains("mbnk") || host.contains("monobank") ||
                uri.path.orEmpty().startsWith("/monopay")
    }

    private fun finishWithResult(isSuccess: Boolean) {
        if (answered) return
        answered = true
        // The result is posted before navigating, so CheckoutStatusFragment finds it when it
        // becomes active again.
        setFragmentResult(
            RESULT_KEY,
            bundleOf(SUCCESS_RESULT to isSuccess, IS_MONO_RESULT to isMonoLink())
        )
        findNavController().navigateUp()
    }

    companion object {
        private const val ARG_LINK = "link"
        const val RESULT_KEY = "CheckoutExternalServiceFragment"
        const val SUCCESS_RESULT = "success_result"
        const val IS_MONO_RESULT = "is_mono_result"
    }
}
