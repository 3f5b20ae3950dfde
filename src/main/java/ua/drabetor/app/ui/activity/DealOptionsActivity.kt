/*
 * Lets the user pick one option of a deal, either to send it back to the caller or to start
 * checkout. onCreate loads the deal whose id is in the "dealId" extra. Each deal emitted on the
 * deal LiveData builds a new options adapter from the child deals and their groups, and a second
 * observer also receives each deal. A pick is returned through setResult with code 10 and a
 * "selectedOption" extra. openBuyBottomSheet reads the adapter's selected id, so it depends on a
 * deal having loaded first.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.reactivex.rxkotlin.addTo
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityProductOptionBinding
import ua.drabetor.app.feature.checkout.presentation.CheckoutActivity
import ua.drabetor.app.feature.deals.presentration.model.DealDetailedUI
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.ui.showAuthNeededAlert
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.ui.adapter.DealOptionsAdapter
import ua.drabetor.app.ui.fragment.MainFragmentObserver
import ua.drabetor.app.ui.viewmodel.DealDetailViewModel

class DealOptionsActivity : BaseActivity<ActivityProductOptionBinding>() {

    // The view model factory comes from Kodein; the view model is scoped to this activity
    override val viewModel: DealDetailViewModel by lazy {
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(DealDetailViewModel::class.java)
    }
    /**
     * Assigned only when a deal arrives, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DealOptionsAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivityProductOptionBinding {
        return ActivityProductOptionBinding.inflate(inflater)
    }

    override fun initObservers() {
        super.initObservers()
        // Every emission replaces the adapter, so a selection held by the previous adapter is not
        // carried over.
        viewModel.dealLiveData.observe(this, Observer { deal ->
            // Picking an option hands its id back to the caller
            adapter = DealOptionsAdapter(this, deal.childDeals, deal.childDealsGroups, false) { optionId: Long ->
                setResult(10, Intent().putExtra("selectedOption", optionId))
            }
            binding.listOptions.adapter = adapter
        })
        viewModel.dealLiveData.observe(this, MainFragmentObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarActionbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // When the extra is missing, the id defaults to 0 and is still passed to loadDeal.
        val dealId = intent.getLongExtra("dealId", 0)
        viewModel.loadDeal(dealId).addTo(compositeDisposable)

    }

    /**
     * The buy step for the option picked here: signed out, the sign-in prompt; signed in, checkout
     * of that option.
     */
    fun openBuyBottomSheet(deal: DealDetailed) {
        if (prefs.getTokenByCurrentUser().isNullOrEmpty()) {
            showAuthNeededAlert(R.string.message_authorize_before_buying)
        } else {
            // The option sent to checkout is the adapter's current selection, not a value taken
            // from the deal passed in.
            CheckoutActivity.launch(this, adapter.selectedId, DealDetailedUI(deal))
        }
    }
}
