/*
 * Shows one status tab of coupons as a paged list. onViewCreated builds the adapter and scroll
 * listener and asks for the first page. loadData asks the view model for page pageToLoad + 1
 * according to couponsStatus, and the observers in initObservers append each page that arrives and
 * clear the loading flag. pageToLoad, isLoading and allDataLoaded are shared by the scroll
 * listener, the observers and clearAndLoadData, which resets them before loading again. A sibling
 * tab calls update to set shouldReload, and the reload then runs in onResume.
 */
package ua.drabetor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.databinding.FragmentCouponsBinding
import ua.drabetor.app.ui.activity.CouponsListActivity
import ua.drabetor.app.ui.adapter.CouponListAdapter
import ua.drabetor.app.ui.viewmodel.CouponsListViewModel
import ua.drabetor.app.utils.CouponsStatus

class CouponsListFragment
    : BaseCouponsListFragment<FragmentCouponsBinding>() {

    // Number of pages already received; 0 means none yet, so the next request is for page 1.
    var pageToLoad = 0
    @set:JvmName("setIsLoading")
    var isLoading = false
    // Set once a page comes back empty, which stops scroll loading until clearAndLoadData resets
    // it.
    var allDataLoaded = false
    var shouldReload = false
    var adapter: CouponListAdapter? = null
    // When the field is null, the value is read from the "couponsStatus" argument, so a fragment
    // rebuilt from its arguments still knows its tab.
    var couponsStatus: CouponsStatus? = null
        get() = field ?: arguments?.getSerializable("couponsStatus") as CouponsStatus?

    override val viewModel: CouponsListViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(CouponsListViewModel::class.java)
    }

    companion object {
        /**
         * Stores the status both in the field and in the argument bundle, which the getter falls
         * back to.
         */
        fun newInstance(couponsStatus: CouponsStatus?) = CouponsListFragment().apply {
            this.couponsStatus = couponsStatus
            arguments = Bundle().apply { putSerializable("couponsStatus", couponsStatus) }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCouponsBinding {
        return FragmentCouponsBinding.inflate(inflater, container, false)
    }

    override fun initObservers() {
        super.initObservers()

        viewModel.couponsLiveData.observe(viewLifecycleOwner) {
            // Only the page this view asked for is shown: a view rebuilt over the kept view model
            // asks for page 1 again, so the page that the old view got last is not added twice.
            if (it.page != pageToLoad + 1) return@observe
            isLoading = false
            setLoading(false)
            // Example: when page 2 arrives, pageToLoad becomes 2, so the next loadData asks for
            // page 3.
            pageToLoad++
            if (it.result.isEmpty()) {
                allDataLoaded = true
            }
            adapter?.addItems(it.result)
        }

        // Errors leave pageToLoad unchanged, so the next request asks for the same page again.
        viewModel.errorLiveData.observe(viewLifecycleOwner){
            isLoading = false
            setLoading(false)
        }

        viewModel.couponsErrorLiveData.observe(viewLifecycleOwner) { isError ->
            isLoading = false
            setLoading(false)
            if (isError) {
                binding.errorText.isVisible = true
                binding.errorAnimation.isVisible = true
                binding.emptyGroup.isVisible = false
            } else {
                binding.errorText.isVisible = false
                binding.errorAnimation.isVisible = false
                // With no error, the empty placeholder shows only when the adapter holds no items.
                binding.emptyGroup.isVisible = (adapter?.itemCount ?: 0) == 0
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        binding.swipeRefreshLayout?.isRefreshing = isLoading
    }

    fun loadData() {
        setLoading(true)
        when (couponsStatus) {
            // pageToLoad is the last page that arrived, so the first request after a reset asks for
            // page 1, and a failed page is asked for again.
            CouponsStatus.ACTIVE -> viewModel.getCoupons(pageToLoad + 1, isCompleted = false)
            CouponsStatus.PAID -> viewModel.getCoupons(pageToLoad + 1, isCompleted = true)
            CouponsStatus.ARCHIVE -> viewModel.getFinishedCoupons(pageToLoad + 1)
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // A reload flagged by update while this tab was not resumed runs here.
        if (shouldReload) clearAndLoadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listCoupons.layoutManager = LinearLayoutManager(context)
        if (context != null) {
            adapter = CouponListAdapter(
                requireContext(),
                onItemRemoved = {
                    // A change in one of these tabs marks the other one for reload
                    if (couponsStatus == CouponsStatus.ARCHIVE || couponsStatus == CouponsStatus.PAID) {
                        // Sibling tabs are reached through the host activity's couponFragments
                        // map.
                        val activity = (this.activity as CouponsListActivity)
                        if (couponsStatus == CouponsStatus.PAID) {
                            // update only flags the other tab, so it reloads on its own next
                            // onResume.
                            activity.couponFragments?.get(CouponsStatus.ARCHIVE)?.update()
                        } else if (couponsStatus == CouponsStatus.ARCHIVE) {
                            activity.couponFragments?.get(CouponsStatus.PAID)?.update()
                        }

                    }
                },
                requestManager = requestManager,
                activity = activity!!
            )
            binding.listCoupons.adapter = adapter

            binding.listCoupons.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = binding.listCoupons.layoutManager as LinearLayoutManager
                    val lastVisibleItem = lm.findLastVisibleItemPosition()
                    // Load the next page when fewer than 10 items remain below the visible ones
                    if (lastVisibleItem > (adapter?.itemCount ?: 0) - 10) {
                        if (!isLoading && !allDataLoaded) loadData()
                    }
                }
            })
        }

        // The first page is requested whether or not the adapter was created.
        loadData()
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener { clearAndLoadData() }
        // Tapping the error text retries the page that failed.
        binding.errorText.setOnClickListener { loadData() }
    }

    fun clearAndLoadData() {
        shouldReload = false
        // Resetting pageToLoad makes loadData ask for page 1. Clearing the adapter first keeps
        // that page from being appended to the old items.
        pageToLoad = 0
        allDataLoaded = false
        adapter?.clearItems()
        loadData()
    }

    override fun update() {
        // Only flags the reload; the list is cleared and refetched in onResume.
        shouldReload = true
    }
}
