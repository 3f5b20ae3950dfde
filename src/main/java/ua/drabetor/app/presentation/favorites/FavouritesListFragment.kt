/*
 * Shows a vertical list of deals that reloads from FavouritesListViewModel when the view is
 * created and again on every resume. Each list emission from the view model replaces the adapter's
 * items, updates the empty-state group and hides the progress bar. The view model's allDataLoaded
 * flag is copied into a field here. Favourite toggles coming from the adapter are passed on to
 * MainActivity.INSTANCE, and the host activity's result is set to 4.
 */
package ua.drabetor.app.presentation.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ua.drabetor.app.databinding.FragmentFavoritesBinding
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.adapter.DealListAdapter
import ua.drabetor.app.ui.viewmodel.FavouritesListViewModel
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.utils.OnFavouriteChangeListener

@AndroidEntryPoint
class FavouritesListFragment: Hilt_FavouritesListFragment<FragmentFavoritesBinding>(),
    OnFavouriteChangeListener {

    @Inject
    lateinit var analytics: AnalyticsTrackers

    val viewModel: FavouritesListViewModel by viewModels()

    var adapter: DealListAdapter? = null
    var allDataLoaded = false
    /**
     * Without this rename, the property's generated setter would have the same JVM signature as
     * setLoading(Boolean) below, and the two declarations would clash.
     */
    @set:JvmName("setIsLoading")
    var isLoading = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFavoritesBinding = FragmentFavoritesBinding.inflate(inflater, container, false)

    fun loadData(dataForProfile: Boolean) {
        // A profile load shows the progress bar. A plain reload stays silent and always requests
        // 40.
        val take = if (dataForProfile) {
            setLoading(true)
            // Reuses the adapter's current deal count so a refresh covers everything already
            // shown; falls back to 40 while nothing is shown yet (no adapter, or an empty one).
            adapter?.getDealsCount()?.takeIf { it > 0 } ?: 40
        } else {
            40
        }
        // If there are no arguments or the key is missing, this defaults to true.
        val favourites = arguments?.getBoolean("favourite_key", true) ?: true
        viewModel.getFavourites(favourites, dataForProfile, take)
    }

    override fun onResume() {
        super.onResume()
        // On first display, onViewCreated has already called loadData(true), so this sends a
        // second request.
        loadData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.reportEvent("visit_profile_favorites")

        binding.listFavorites.layoutManager = LinearLayoutManager(context)
        // If INSTANCE is null, adapter stays null and every adapter?. call below does nothing. In
        // that case getDealsCount() == 0 compares null with 0, which is false, so emptyGroup stays
        // hidden.
        if (MainActivity.INSTANCE != null) {
            adapter = DealListAdapter(requireContext(), emptyList(), false, this, true)
            binding.listFavorites.adapter = adapter

            binding.listFavorites.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = binding.listFavorites.layoutManager as LinearLayoutManager
                    if (layoutManager.findLastVisibleItemPosition() > (adapter?.getDealsCount() ?: -10) &&
                        !allDataLoaded && !isLoading
                    ) {
                        // Reaching the end of the list triggers no further loading
                    }
                }
            })
        }

        viewModel.listLiveData.observe(viewLifecycleOwner) {
            // Clearing first means each emission replaces the list instead of adding to it.
            adapter?.clearItems()
            adapter?.addItems(it)
            binding.emptyGroup.setVisibility(adapter?.getDealsCount() == 0)
            setLoading(false)
        }
        viewModel.allDataLoaded.observe(viewLifecycleOwner) {
            allDataLoaded = it
        }

        loadData(true)
    }

    override fun onFavourite(isFavourite: Boolean, deal: Deal, function: (Int) -> Unit) {
        // The count is read before the change is forwarded, so the empty group appears only if the
        // list was already empty.
        if (adapter?.getDealsCount() == 0) {
            binding.emptyGroup.visibility = View.VISIBLE
        }
        MainActivity.INSTANCE?.onFavourite(isFavourite, deal, function)
        requireActivity().setResult(4)
    }

    /**
     * This touches binding, so it is valid only while the view exists.
     */
    fun setLoading(value: Boolean) {
        isLoading = value
        binding.progressBar.setVisibility(isLoading)
    }
}
