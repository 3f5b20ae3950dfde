/*
 * Hosts the booking navigation graph under a toolbar with an up arrow. onCreate reads the campaign
 * id from the launching intent and, when present, inflates the booking graph with that id as the
 * "deal_id" start argument. ReservationFragmentArgs.fromBundle later requires that argument.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityBookingBinding
import ua.drabetor.app.v2.presentation.base.BaseActivity

class ReservationActivity :
    BaseActivity<ActivityBookingBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityBookingBinding {
        return ActivityBookingBinding.inflate(inflater)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Closes the activity on every back press, even when super.onBackPressed only popped a
        // fragment.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarActionbar.rootView)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.reservation_title)
        // A missing extra yields 0, so setGraph is skipped and no deal_id argument is supplied.
        val campaignId = intent.getLongExtra("campaign_id_key", 0)
        if (campaignId != 0L) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment
            val bundle = Bundle().apply {
                // This key must match the one ReservationFragmentArgs.fromBundle checks, or that
                // call throws.
                putLong("deal_id", campaignId)
            }
            val navController = navHostFragment.navController
            val inflater = navController.navInflater
            val graph = inflater.inflate(R.navigation.booking_graph)
            // The bundle becomes the arguments of the graph's start destination.
            navController.setGraph(graph, bundle)
        }
    }
}
