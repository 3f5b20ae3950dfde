/*
 * Shows a deal's addresses in a list, where each row can open a map route. Each time the activity
 * starts it checks the two location permissions and requests them if either is missing. Addresses
 * then load for the "dealId" intent extra, which defaults to 0 when absent. The view model's
 * dealAddress stream is fed into the adapter, and a route click builds a view intent from a string
 * template and the address coordinates.
 */
package ua.drabetor.app.v2.presentation.deal.addresses

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityProductOptionBinding
import ua.drabetor.app.v2.presentation.base.BaseActivityVM

class DealAddressesActivity : BaseActivityVM<DealAddressesDetailViewModel, ActivityProductOptionBinding>() {

    val viewModel: DealAddressesDetailViewModel by lazy {
        // The view model comes from the Kodein-provided factory, and it is resolved lazily on
        // first access.
        ViewModelProviders.of(this, (this as KodeinAware).direct.instance<ViewModelProvider.Factory>())
            .get(DealAddressesDetailViewModel::class.java)
    }

    private var adapter = DealAddressesAdapter(
        onRouteClick = { dealAddress ->
            try {
                // The map_route template is filled with latitude and longitude as strings, in that
                // order.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.map_route, dealAddress.latitude.toString(), dealAddress.longitude.toString()))
                )
                startActivity(intent)
            } catch (e: Exception) {
                // no app can show the route; ignored
            }
        }
    )

    private val getLocationPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // This runs whatever the user answers, so addresses load even when the permissions are
        // refused.
        viewModel.loadAddresses(intent.getLongExtra("dealId", 0L))
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityProductOptionBinding {
        return ActivityProductOptionBinding.inflate(inflater)
    }

    override fun listenSubscriptions() {
        // Each emission replaces the whole list, and the adapter diffs it against the current
        // rows.
        viewModel.dealAddress.observe(this) { adapter.submitList(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.txtReviewHeader.text = getString(R.string.addresses)
        binding.listOptions.layoutManager = LinearLayoutManager(this)
        binding.listOptions.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so each menu selection counts as handled.
        return true
    }

    /**
     * This runs on every start, so returning to the screen reloads the addresses.
     */
    override fun onStart() {
        super.onStart()
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // If either permission is missing, both are requested together.
        if (permissions.any { ContextCompat.checkSelfPermission(this, it) != PERMISSION_GRANTED }) {
            getLocationPermission.launch(permissions)
        } else {
            viewModel.loadAddresses(intent.getLongExtra("dealId", 0L))
        }
    }
}
