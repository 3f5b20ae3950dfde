/*
 * Hosts the favourites screen. onCreate installs the toolbar as the action bar with an up arrow,
 * hides the coin counter, sets the title and puts a FavouritesHolderFragment into
 * productListContainer. The view model comes from a Kodein-provided factory and is built lazily on
 * the first read of viewModel. The up arrow is handled as a back press.
 */
package ua.drabetor.app.presentation.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct
import ua.drabetor.app.R
import ua.drabetor.app.addOrReplace
import ua.drabetor.app.databinding.ActivityProductListBinding
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.viewmodel.BaseViewModel

@AndroidEntryPoint
class FavouritesActivity : Hilt_FavouritesActivity<ActivityProductListBinding>() {

    /**
     * Reading this runs the lazy lookup below; ViewModelProviders.of needs the activity attached
     * to its application, so the lookup must not run at construction.
     */
    override val viewModel: BaseViewModel get() = viewModelDelegate.value

    override fun inflateBinding(inflater: LayoutInflater) = ActivityProductListBinding.inflate(inflater)

    // The view model factory is resolved through Kodein
    val viewModelDelegate = lazy {
        // The anonymous TypeReference subclass keeps the generic factory type for the Kodein
        // lookup; every read after the first returns the cached model.
        ViewModelProviders.of(this, direct.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {})))
                .get(BaseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the supportActionBar calls, which otherwise see null and silently do
        // nothing.
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.rlCoinCountContainer.setVisibility(false)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setTitle(R.string.title_favorites)
        addOrReplace(FavouritesHolderFragment(), R.id.productListContainer, false)
    }

    /**
     * Returns true for every item, so all selections count as handled, but only home does any
     * work.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> true
    }

}
