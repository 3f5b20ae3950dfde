/*
 * Shows the policy page in a WebView built in code, with no layout, and sets the activity title
 * each time the fragment resumes.
 */
package ua.drabetor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.R
import android.webkit.WebView

/**
 * The privacy policy page of the current provider's site, shown on the About screen.
 */
class PoliceFragment : Fragment() {

    /**
     * A new WebView is made for each view creation, so the page loads again whenever the view is
     * recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            // BASE_URL ends with "/", like the confidentiality page's address.
            loadUrl("${DrabetorApplication.BASE_URL}privacy-policy/")
        }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it comes back after another screen has changed it.
        activity?.setTitle(R.string.about_privacy_policy)
    }
}
