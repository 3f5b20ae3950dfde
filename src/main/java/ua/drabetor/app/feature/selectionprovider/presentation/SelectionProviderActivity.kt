/*
 * Shows a choice between two providers, then asks for location permission so the view model can
 * detect the user's city, falling back to a manual city dialog when permission is denied or no
 * nearest city was saved. Clicks become intents sent to SelectionProviderViewModel, and five view
 * model flows are collected to drive the UI. The progress and manual-selection collectors both
 * toggle the next-step and manual-selection buttons, so their effects depend on which fires last.
 * The activity closes with result code 2 once the view model emits a non-null city.
 */
package ua.drabetor.app.feature.selectionprovider.presentation

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivitySelectionProviderBinding
import ua.drabetor.app.feature.cities.domain.model.City
import ua.drabetor.app.feature.selectionprovider.presentation.cities.CitiesBottomSheetDialog
import ua.drabetor.app.feature.selectionprovider.presentation.error.SelectionProviderErrorUI

@AndroidEntryPoint
class SelectionProviderActivity : Hilt_SelectionProviderActivity<ActivitySelectionProviderBinding>() {

    val viewModel: SelectionProviderViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivitySelectionProviderBinding =
        ActivitySelectionProviderBinding.inflate(inflater)

    /**
     * Fine location is checked first, but either grant leads to the same DetectLocation intent. A
     * missing key counts as denied through getOrDefault, so denying both opens the city dialog.
     */
    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                viewModel.sendIntent(SelectionProviderIntent.DetectLocation)
            }

            permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                viewModel.sendIntent(SelectionProviderIntent.DetectLocation)
            }

            else -> {
                showCitiesDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.drabetor.setOnClickListener {
            viewModel.sendIntent(SelectionProviderIntent.SelectDrabetor)
        }
        binding.pokupon.setOnClickListener {
            viewModel.sendIntent(SelectionProviderIntent.SelectPokupon)
        }
        binding.nextStep.setOnClickListener {
            // The permission array is only read here at click time, so declaring it at the bottom
            // of the class still gives it a value before any click.
            locationPermissionRequest.launch(locationPermissions)
        }
        binding.manualCitySelection.setOnClickListener {
            viewModel.sendIntent(SelectionProviderIntent.OpenCitySelection)
        }

        // Each collect suspends its coroutine for as long as the flow runs, so every flow gets its
        // own launch. launchWhenStarted pauses these collectors while the activity is below
        // STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.selectedProvider.collect {
                handleSelectionProvider(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.selectedCity.collect {
                handleSelectedCity(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.error.collect {
                handleError(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.isInProgress.collect { isInProgress ->
                binding.progressGroup.isVisible = isInProgress
                // Finishing progress restores the next-step button (once a provider is chosen) and
                // hides manual selection, undoing the swap made by the shouldShowManualSelection
                // collector.
                if (!isInProgress) {
                    binding.manualCitySelection.isVisible = false
                    // This reads the provider's current value directly, so the button reappears
                    // only if a provider is already chosen when progress ends.
                    binding.nextStep.isVisible = viewModel.selectedProvider.value != SelectedProvider.NONE
                }

            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.shouldShowManualSelection.collect {
                // The emitted value is not read; any emission swaps the buttons, but only while
                // the progress group is visible. An emission that arrives after progress has ended
                // changes nothing.
                if (binding.progressGroup.isVisible) {
                    binding.manualCitySelection.isVisible = true
                    binding.nextStep.isVisible = false
                }
            }
        }

    }

    /**
     * The next-step button is visible only after a provider is chosen. The chosen card gets the
     * selected stroke color and width and the other gets the unselected ones. With NONE, both
     * cards are reset to unselected.
     */
    private fun handleSelectionProvider(provider: SelectedProvider) {
        binding.nextStep.isVisible = provider != SelectedProvider.NONE
        when (provider) {
            SelectedProvider.DRABETOR -> {
                binding.drabetor.apply {
                    setStrokeColorResource(R.color.selection_provider_selected_border)
                    setStrokeWidthResource(R.dimen.selection_provider_selected_border_width)
                }
                binding.pokupon.apply {
                    setStrokeColorResource(R.color.selection_provider_unselected_border)
                    setStrokeWidthResource(R.dimen.selection_provider_unselected_border_width)
                }
            }
            SelectedProvider.POKUPON -> {
                binding.pokupon.apply {
                    setStrokeColorResource(R.color.selection_provider_selected_border)
                    setStrokeWidthResource(R.dimen.selection_provider_selected_border_width)
                }
                binding.drabetor.apply {
                    setStrokeColorResource(R.color.selection_provider_unselected_border)
                    setStrokeWidthResource(R.dimen.selection_provider_unselected_border_width)
                }
            }
            SelectedProvider.NONE -> {
                binding.drabetor.apply {
                    setStrokeColorResource(R.color.selection_provider_unselected_border)
                    setStrokeWidthResource(R.dimen.selection_provider_unselected_border_width)
                }
                binding.pokupon.apply {
                    setStrokeColorResource(R.color.selection_provider_unselected_border)
                    setStrokeWidthResource(R.dimen.selection_provider_unselected_border_width)
                }
            }
        }
    }

    /**
     * A null city is ignored. Any non-null city ends the screen with result code 2.
     */
    private fun handleSelectedCity(city: City?) {
        if (city != null) {
            setResult(2)
            finish()
        }
    }

    /**
     * A missing saved nearest city is handled by letting the user pick a city by hand. Any other
     * error is shown as a short toast, and a null message falls back to an empty string.
     */
    private fun handleError(e: Throwable) {
        if (e is SelectionProviderErrorUI.NearestCityDoesntSaved) {
            showCitiesDialog()
        } else
            Toast.makeText(this, e.message ?: "", Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog is added under the tag of its simple class name, and a new instance is created on
     * every call.
     */
    fun showCitiesDialog() {
        CitiesBottomSheetDialog().show(
            supportFragmentManager,
            CitiesBottomSheetDialog::class.simpleName
        )
    }

    /**
     * Both permissions are requested together, so the callback can accept either precise or
     * approximate location.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}
