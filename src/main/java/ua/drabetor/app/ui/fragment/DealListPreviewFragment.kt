/*
 * Shows a preview of deals for one category, picked from the fragment's "category_id_key"
 * argument. The argument is turned into a FilterType; the preview LiveData observer is registered
 * first, then the load is started. A tap on the header opens the full deal list through
 * MainActivity.
 */
package ua.drabetor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.addOrReplace
import ua.drabetor.app.databinding.ViewDealListPreviewBinding
import ua.drabetor.app.ui.FilterType
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.viewmodel.DealListViewModel

class DealListPreviewFragment : BaseFragment<ViewDealListPreviewBinding>() {

    override val viewModel: DealListViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(DealListViewModel::class.java)
    }

    /**
     * Stays null when FilterType.getByCategoryId finds no type. In that case nothing is loaded and
     * the header gets no click listener.
     */
    var filterType: FilterType? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterType = FilterType.getByCategoryId(arguments?.getLong("category_id_key"))
        initObservers()

        filterType?.let { type ->
            viewModel.loadFilterByType(type)
            // Opens the full deal list for this filter
            (binding.header.txtCity as View).setOnClickListener {
                // When MainActivity.INSTANCE is null the tap does nothing. The new list gets the
                // same category id and a title resolved from type.titleRes.
                MainActivity.INSTANCE?.addOrReplace(
                    DealListFragment.newInstance(type.categoryId, getString(type.titleRes)),
                    R.id.fragmentContainer,
                    true
                )
            }
        }
    }


    override fun initObservers() {
        super.initObservers()
        // Bound to viewLifecycleOwner, so the observer ends with the view rather than the
        // fragment. A recreated view then gets one fresh observer, not a stacked second one.
        viewModel.previewLiveData.observe(viewLifecycleOwner, PreviewObserver(this))
    }


    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDealListPreviewBinding =
        ViewDealListPreviewBinding.inflate(inflater, parent, false)
}
