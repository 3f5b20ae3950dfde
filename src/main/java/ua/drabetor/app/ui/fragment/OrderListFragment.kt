/*
 * Shows orders in a list that is loaded page by page from the view model as the user scrolls.
 * loadData numbers the pages from 1. The flags isLoading and allDataLoaded allow only one request
 * at a time and stop paging after an empty page comes back. Results arrive through ordersLiveData
 * and ordersErrorLiveData, whose observers clear those flags and update the adapter.
 * Swipe-to-refresh resets all paging state and starts again from page 1.
 */
package ua.drabetor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.databinding.FragmentOrdersBinding
import ua.drabetor.app.ui.adapter.OrderListAdapter
import ua.drabetor.app.ui.viewmodel.CouponsListViewModel
import ua.drabetor.app.utils.Prefs

class OrderListFragment : BaseCouponsListFragment<FragmentOrdersBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentOrdersBinding =
        FragmentOrdersBinding.inflate(inflater, group, false)

    /**
     * Built lazily with the factory supplied by Kodein, and scoped to this fragment.
     */
    override val viewModel: CouponsListViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(CouponsListViewModel::class.java)
    }
    private val prefs: Prefs by instance()

    /**
     * True from loadData until a non-empty page or an error arrives, and it blocks further
     * requests in the meantime.
     */
    var isLoading: Boolean = false
    /**
     * Set when the view model returns an empty page, and only swipe-to-refresh clears it.
     */
    var allDataLoaded = false

    /**
     * Last page requested. Zero means none has been requested yet, so the first request is for
     * page 1.
     */
    var pageToLoad: Int = 0

    lateinit var adapter: OrderListAdapter

    override fun update() {
    }

    override fun initObservers() {
        super.initObservers()

        viewModel.ordersLiveData.observe(viewLifecycleOwner, Observer { data ->
            if(data.isEmpty()) {
                // An empty page leaves isLoading set, but allDataLoaded already stops further
                // requests.
                allDataLoaded = true
            } else {
                isLoading = false
                adapter.addData(data)
            }
            binding.swipeRefreshLayout.isRefreshing = false
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { })
        viewModel.ordersErrorLiveData.observe(viewLifecycleOwner, Observer { error ->
            if(error) {
                isLoading = false
                // Steps back one page so the next loadData asks for the page that failed.
                pageToLoad--
                binding.errorGroup.visibility = View.GONE
                binding.emptyText.visibility = View.GONE
                adapter.setLastFooterException()
            } else {
                // A failure while nothing is shown yet brings up the full-screen error group
                // instead of the footer.
                if(adapter.dataCount == 0) {
                    binding.errorGroup.visibility = View.VISIBLE
                }
            }
            binding.swipeRefreshLayout.isRefreshing = false
        })
    }

    fun loadData() {
        if(allDataLoaded || isLoading) return
        isLoading = true
        // Pre-increment: starting from 0, the first call requests page 1 and the next one page 2.
        viewModel.getOrders(++pageToLoad)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = OrderListAdapter(requireContext(), requestManager)
        binding.listCoupons.layoutManager = LinearLayoutManager(context)
        binding.listCoupons.adapter = adapter
        // Requests the next page once the list is scrolled close to its end
        binding.listCoupons.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val pos = (binding.listCoupons.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val numItems = adapter.itemCount

                // Fires when the last visible row is within the final ten, for example at position
                // 21 or later with 30 items.
                if (pos > numItems - 10) {
                    if(!isLoading && !allDataLoaded) {
                        loadData()
                    }
                }
            }
        })

        loadData()
        // Stays on until a page or an error arrives, because both observers turn it off.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener {
            allDataLoaded = false
            binding.errorGroup.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            isLoading = false
            pageToLoad = 0
            // Emptying the adapter before loadData makes the page-1 result replace the old rows
            // rather than be appended to them.
            adapter.setData(arrayListOf())
            loadData()
        }
        // Hides the error views and asks for a page through loadData, so its guards still apply.
        binding.errorText.setOnClickListener {
            binding.errorGroup.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            loadData()
        }
    }
}
