/*
 * Shows the user's coupons as a scrollable tab strip linked to a pager, with one page per coupon
 * status. A fixed map from status to fragment is built with the activity. The inner pager adapter
 * turns each page position into a status by matching the enum's position field. It then looks that
 * status up in the map for both the tab title and the page fragment. onCreate sets the pager's
 * adapter before linking the tabs, because the tabs take their titles and count from that adapter.
 */
package ua.drabetor.app.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityCouponListBinding
import ua.drabetor.app.dpToPx
import ua.drabetor.app.ui.fragment.BaseCouponsListFragment
import ua.drabetor.app.ui.fragment.CouponsListFragment
import ua.drabetor.app.ui.fragment.OrderListFragment
import ua.drabetor.app.ui.viewmodel.BaseViewModel
import ua.drabetor.app.ui.viewmodel.CouponsListViewModel
import ua.drabetor.app.utils.CouponsStatus

class CouponsListActivity : BaseActivity<ActivityCouponListBinding>() {

    // The view model factory comes from Kodein; the view model is scoped to this activity
    override val viewModel: BaseViewModel by lazy {
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(CouponsListViewModel::class.java)
    }

    private lateinit var adapter: CouponsListFragmentPageAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivityCouponListBinding {
        return ActivityCouponListBinding.inflate(inflater)
    }

    /**
     * The four fragments are created once, with the activity, and reused by the adapter. getCount
     * is this map's size, so there are four pages, and each position from 0 to 3 must belong to a
     * status that is a key here.
     */
    var couponFragments: Map<CouponsStatus, BaseCouponsListFragment<*>> = mapOf(
        CouponsStatus.PAID to CouponsListFragment.newInstance(CouponsStatus.PAID),
        CouponsStatus.UNPAID to OrderListFragment(),
        CouponsStatus.ARCHIVE to CouponsListFragment.newInstance(CouponsStatus.ARCHIVE),
        CouponsStatus.COMPLETED to CouponsListFragment.newInstance(CouponsStatus.COMPLETED)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.reportEvent("visit_profile_coupons")

        setSupportActionBar(binding.toolbarActionbar.root)
        setTitle(R.string.title_coupons)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tabStatuses.tabMode = TabLayout.MODE_SCROLLABLE

        adapter =
            CouponsListFragmentPageAdapter(this)
        binding.pagerCoupons.adapter = adapter
        binding.pagerCoupons.pageMargin = dpToPx(8)
        // A limit of 5 covers all four pages, so pages already created stay attached while the
        // user switches tabs.
        binding.pagerCoupons.offscreenPageLimit = 5
        // The tabs read their count and titles from the pager's adapter, so this call must come
        // after the adapter is set.
        binding.tabStatuses.setupWithViewPager(binding.pagerCoupons)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every item, so every menu selection is reported as handled.
        return true
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the other
     * attached pages stop at started.
     */
    inner class CouponsListFragmentPageAdapter(
        private val context: Context
    ) : FragmentStatePagerAdapter(
        supportFragmentManager,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getPageTitle(position: Int): CharSequence {
            // first throws NoSuchElementException when no status declares this position; for
            // example, position 1 selects whichever status has position 1.
            val status =
                CouponsStatus.values().first { it.position == position }
            return context.getString(status.titleRes)
        }

        override fun getCount(): Int {
            return couponFragments.size
        }

        override fun getItem(position: Int): Fragment {
            val status =
                CouponsStatus.values().first { it.position == position }
            // The !! throws if the matched status has no entry in couponFragments.
            return couponFragments[status]!!
        }
    }
}
