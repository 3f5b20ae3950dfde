/*
 * Shows the checkout help screen inside the navigation graph. When its view is created it sets the
 * action bar title and registers a back callback tied to the view lifecycle. It also adds a
 * white-tinted close menu item while started. Both the close item and system back call
 * `navigateUp`, so leaving help behaves the same either way. The menu provider is added in
 * `onStart` and removed in `onStop`, and this pairing depends on the single `menuProvider`
 * instance.
 */
package ua.drabetor.app.feature.checkout.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ua.drabetor.app.R
import ua.drabetor.app.databinding.FragmentCheckoutHelpBinding

@AndroidEntryPoint
class CheckoutHelpFragment :
    Hilt_CheckoutHelpFragment<FragmentCheckoutHelpBinding>() {
    /**
     * Kept as one instance so that `removeMenuProvider` in `onStop` removes the same object that
     * `onStart` added.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_close, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.close -> {
                    findNavController().navigateUp()

                    return true
                }
            }

            // Returning false leaves ids other than close to other handlers, such as the
            // activity's home handling.
            return false
        }

        // Called each time the menu is prepared. SRC_IN replaces the icon's colors with white and
        // keeps its alpha. The safe calls skip tinting if the item or its icon is missing.
        override fun onPrepareMenu(menu: Menu) {
            menu.findItem(R.id.close)?.icon?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(requireContext(), R.color.white),
                    BlendModeCompat.SRC_IN
                )
        }
    }

    /**
     * Created enabled, so while it is registered it takes back presses and pops this destination
     * through the nav controller.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentCheckoutHelpBinding {
        return FragmentCheckoutHelpBinding.inflate(inflater, group, false)
    }

    override fun onStart() {
        super.onStart()

        // With `Lifecycle.State.RESUMED`, the provider's items show only while the view lifecycle
        // is at least resumed. The provider is also removed once that owner is destroyed.
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    override fun onStop() {
        super.onStop()

        // Explicit removal keeps at most one registration across repeated start and stop cycles.
        requireActivity().removeMenuProvider(menuProvider)
    }

    /**
     * The casts require the host to be an `AppCompatActivity`, such as `CheckoutActivity`, which
     * installs the toolbar. The back callback is bound to `viewLifecycleOwner`, so it is dropped
     * when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.checkout_settings_help_title)

        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }
}
