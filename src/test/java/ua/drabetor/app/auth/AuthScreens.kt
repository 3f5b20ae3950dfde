/*
 * Opens AuthActivity and gives tests three tools. await polls the navigation host until its
 * current screen has the wanted type. type enters text and then drains the main looper. texts
 * gathers everything the window shows.
 */
package ua.drabetor.app.auth

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ua.drabetor.app.R
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.testing.AppHost

/** AuthActivity as the app's login prompts open it, and what its screens show. */
internal object AuthScreens {
    fun open(): AuthActivity =
        Robolectric.buildActivity(AuthActivity::class.java, AuthActivity.intent(AppHost.app)).setup().get()

    /** The screen the auth graph shows, once it is a [F]. */
    inline fun <reified F : Fragment> AuthActivity.await(): F {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // F is reified, so the is-check works at runtime.
        AppHost.idleUntil { host.childFragmentManager.primaryNavigationFragment is F }
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    fun type(input: TextInputLayout, text: String) {
        input.editText!!.setText(text)
        // Draining the main looper lets text watchers and posted work run before the next click.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Texts of every TextView on the window, snackbars included. */
    fun AuthActivity.texts(): List<String> = mutableListOf<String>().also { collect(window.decorView, it) }

    private fun collect(v: View, out: MutableList<String>) {
        // The walk is depth first, so texts appear in view order. EditTexts are TextViews, so
        // typed input is included, and hidden views are not skipped.
        if (v is TextView) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
