/*
 * Shows deal search results in a list and asks an outside listener for more once the user nears
 * the end. The fragment loads nothing itself. Whoever hosts it must set onLoadMoreListener before
 * scrolling starts and set allDataLoaded to stop the requests.
 */
package ua.drabetor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ua.drabetor.app.databinding.FragmentSearchListBinding
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.adapter.DealListAdapter

class SearchDealListFragment : Fragment() {
    lateinit var binding: FragmentSearchListBinding

    lateinit var adapter: DealListAdapter

    interface IOnLoadMoreListener {
        fun onLoadMore()
    }

    var allDataLoaded = false
    /**
     * Must be set before the list scrolls, or accessing the lateinit property throws.
     */
    lateinit var onLoadMoreListener: IOnLoadMoreListener

    private val requestManager by lazy {
        Glide.with(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(context != null) {
            // Starts with an empty list and uses the MainActivity singleton, which must be
            // non-null at this point.
            adapter = DealListAdapter(requireContext(), emptyList(), false, MainActivity.INSTANCE!!)
        }
        binding.rvDeals.layoutManager = LinearLayoutManager(context)
        binding.rvDeals.adapter = adapter

        // Asks the listener for more results once the list is scrolled close to its end
        binding.rvDeals.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val pos = (binding.rvDeals.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val numItems = adapter.getDealsCount()
                // With 20 deals, positions 15 and above trigger it. No in-flight flag is kept, so
                // each scroll event near the end calls onLoadMore again, and the listener must
                // cope with repeated calls.
                if (pos > numItems - 6) {
                    if (!allDataLoaded) {
                        onLoadMoreListener.onLoadMore()
                    }
                }
            }
        })
    }
}
