/*
 * Lists a deal's comments page by page. onCreate sets up the list and asks for the first page. A
 * scroll listener then calls loadMore near the end of the list, and the comment observer appends
 * each page that arrives. isLoading and allDataLoaded are shared by the listener and the
 * observers, and they hold back repeated or extra requests.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import io.reactivex.rxkotlin.addTo
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.databinding.ActivityReviewListBinding
import ua.drabetor.app.ui.addOnPagedScrollListener
import ua.drabetor.app.ui.adapter.DealCommentsAdapter
import ua.drabetor.app.ui.viewmodel.DealDetailViewModel

class CommentsListActivity : BaseActivity<ActivityReviewListBinding>() {
	/**
	 * Holds the last page number requested. loadMore pre-increments it, so the first request asks
	 * for page 1.
	 */
	private var pageToLoad = 0
	var adapter: DealCommentsAdapter? = null
	var isLoading = false
	private var allDataLoaded = false
	private val viewModelDelegate = lazy {
		ViewModelProviders.of(this, (direct.instance<ViewModelProvider.Factory>()))[DealDetailViewModel::class.java]
	}
	override val viewModel by viewModelDelegate

	override fun inflateBinding(inflater: LayoutInflater): ActivityReviewListBinding {
		return ActivityReviewListBinding.inflate(inflater)
	}

	override fun initObservers() {
		super.initObservers()
		viewModel.commentLiveData.observe(this) { list ->
			isLoading = false
			// The size from the response replaces the count passed in the intent.
			list.size?.let { binding.txtReviewCount.text = it.toString() }
			list.data.let {
				adapter?.items?.addAll(it)
				adapter?.notifyDataSetChanged()
			}
			// A missing page counts as 100 and a missing pageCount as 0, so incomplete paging info
			// ends loading. For example, page 3 of 5 keeps loading and page 5 of 5 stops.
			val isLastPage = (list.page ?: 100) >= (list.pageCount ?: 0)
			if (isLastPage) {
				allDataLoaded = true
			}
		}
		// Clearing the flag on error lets the next qualifying scroll call loadMore again.
		viewModel.errorLiveData.observe(this) {
			isLoading = false
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setSupportActionBar(binding.toolbarActionbar)
		supportActionBar?.setDisplayShowHomeEnabled(true)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		binding.txtReviewCount.text = intent.getIntExtra("commentsCount", 0).toString()

		binding.rvReviews.layoutManager = LinearLayoutManager(this)
		adapter = DealCommentsAdapter(this, requestManager)
		binding.rvReviews.adapter = adapter
		// Loads when the last visible row is within five rows of the end, unless all pages are in
		// or a request is pending. With 40 items, positions 36 and above qualify.
		binding.rvReviews.addOnPagedScrollListener(
			predicate = {
				val layoutManager = binding.rvReviews.layoutManager as LinearLayoutManager
				val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
				lastVisibleItem > (adapter?.items?.size ?: 0) - 5 && !allDataLoaded && !isLoading
			},
			onScrolled = {
				loadMore()
			},
		)

		// Opens the store listing for this app's own package id.
		binding.btnReviewSend.setOnClickListener {
			startActivity(Intent(Intent.ACTION_VIEW).apply {
				data = "https://play.google.com/store/apps/details?id=$packageName".toUri()
			})
		}
		loadMore()
	}

	fun loadMore() {
		// Set before the request so the scroll predicate stays false until an observer clears it.
		// Each page asks for 40 comments, and a missing dealId falls back to 0.
		isLoading = true
		// The subscription is added to compositeDisposable along with the activity's other
		// subscriptions.
		viewModel.loadComments(intent.getLongExtra("dealId", 0), ++pageToLoad, 40).addTo(compositeDisposable)
	}

}
