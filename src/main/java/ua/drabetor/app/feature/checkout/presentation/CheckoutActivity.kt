/*
 * Opens the checkout screen and hosts its navigation fragments. The companion `launch` overloads
 * pack deal data into Intent extras under the `DEAL_*` keys, and code that reads them must use the
 * same keys. `onCreate` installs the toolbar as the support action bar, which the hosted fragments
 * use for titles and menus. Activity results are sent on to every fragment inside the first
 * `NavHostFragment`.
 */
package ua.drabetor.app.feature.checkout.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import ua.drabetor.app.databinding.ActivityCheckoutBinding
import ua.drabetor.app.feature.deals.presentration.model.DealDetailedUI

@AndroidEntryPoint
class CheckoutActivity :
    Hilt_CheckoutActivity<ActivityCheckoutBinding>() {
    companion object {
        const val DEAL_ID = "deal_id"
        const val DEAL_PARENT_ID = "deal_parent_id"
        const val DEAL_PARENT = "deal"

        /**
         * Each extra is added only when its value is non-null, so the receiving side must check
         * whether a key is present. For example, `launch(ctx, 5L, 9L)` puts only `DEAL_ID` = 5 and
         * `DEAL_PARENT_ID` = 9, with no `DEAL_PARENT`. `launch(ctx, 5L, deal)` puts `DEAL_PARENT`
         * and `DEAL_ID`, with no parent id.
         */
        private fun launch(
            context: Context,
            deal: DealDetailedUI?,
            dealId: Long? = null,
            dealParentId: Long? = null
        ) {
            val intent = Intent(context, CheckoutActivity::class.java).apply {
                deal?.let { e -> putExtra(DEAL_PARENT, e) }
                dealParentId?.let { putExtra(DEAL_PARENT_ID, it) }
                dealId?.let { putExtra(DEAL_ID, it) }
            }
            context.startActivity(intent)
        }

        /**
         * Used when only ids are known; the deal object is left out of the Intent.
         */
        fun launch(context: Context, dealId: Long, parentDealId: Long) {
            launch(context, null, dealId, parentDealId)
        }

        /**
         * Used when the deal object is already loaded; no parent id is passed, so `DEAL_PARENT_ID`
         * is absent.
         */
        fun launch(context: Context, dealId: Long, deal: DealDetailedUI) {
            launch(context, deal, dealId)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCheckoutBinding {
        return ActivityCheckoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
    }

    /**
     * Only the home item reaches the superclass. Every other id returns false here without calling
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                super.onOptionsItemSelected(item)
            }

            else -> false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val navHostFragment = supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>()
            .firstOrNull()
        navHostFragment?.childFragmentManager?.fragments?.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
