/*
 * Bottom sheet that lists cities from the activity-scoped SelectionProviderViewModel, passes the
 * tapped city back to it and then closes. When the view is created, it asks the view model to load
 * cities, attaches the adapter and collects the cities flow into the adapter while started.
 */
package ua.drabetor.app.feature.selectionprovider.presentation.cities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ua.drabetor.app.R
import ua.drabetor.app.databinding.BottomSheetDialogCitiesBinding
import ua.drabetor.app.feature.selectionprovider.presentation.SelectionProviderViewModel

@AndroidEntryPoint
class CitiesBottomSheetDialog : Hilt_CitiesBottomSheetDialog<BottomSheetDialogCitiesBinding>() {

    /**
     * Scoped to the host activity, so the city chosen here reaches the same view model instance
     * that the activity and its other fragments use.
     */
    private val viewModel: SelectionProviderViewModel by activityViewModels()
    private val adapter = CitiesAdapter{ city ->
        viewModel.citySelected(city)
        dismiss()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetDialogCitiesBinding =
        BottomSheetDialogCitiesBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Pokupon_BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.initialLoadCities()

        binding.cities.adapter = adapter
        binding.cities.layoutManager = LinearLayoutManager(requireContext())

        // Collection pauses while the dialog is stopped and is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.cities.collect {
                adapter.submitList(it)
            }

        }
    }
}
