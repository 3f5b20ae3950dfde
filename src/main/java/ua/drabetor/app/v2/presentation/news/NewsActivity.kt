/*
 * Lists news items in a RecyclerView backed by a NewsViewModel, which is obtained through a
 * factory from Kodein. Each onStart reloads the list, and observers push newsData into
 * NewsAdapter. Tapping a row calls viewNews. Its newsViewed result marks that row as viewed in
 * place and is also handed to BaseActivityLambda2. The read-all button calls readAll, and the
 * progress bar follows showingProgress.
 */
package ua.drabetor.app.v2.presentation.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityNotificationBinding
import ua.drabetor.app.ui.activity.BaseActivityLambda2
import ua.drabetor.app.v2.presentation.base.BaseActivityVM

class NewsActivity : BaseActivityVM<NewsViewModel, ActivityNotificationBinding>() {

    /**
     * Lazy, so the factory is looked up on first use rather than during construction; the cast
     * throws if the activity is not KodeinAware.
     */
    val viewModel: NewsViewModel by lazy {
        val factory = (this as KodeinAware).direct.Instance(
            TT(object : TypeReference<ViewModelProvider.Factory>() {}),
            null
        )
        ViewModelProviders.of(this, factory).get(NewsViewModel::class.java)
    }

    /**
     * The lambda reads viewModel only when a row is tapped, so building the adapter does not force
     * the lazy lookup.
     */
    val adapter: NewsAdapter = NewsAdapter { viewModel.viewNews(it) }

    override fun inflateBinding(inflater: LayoutInflater): ActivityNotificationBinding =
        ActivityNotificationBinding.inflate(inflater)

    override fun listenSubscriptions() {
        with(viewModel) {
            newsData.observe(this@NewsActivity) { adapter.submitList(it) }
            newsViewed.observe(this@NewsActivity) { pair ->
                val (news, viewed) = pair ?: return@observe
                if (viewed) {
                    // Builds a new list with a copied item so that the equality-based diff sees a
                    // change; with ids 1, 2 and 3 and a viewed pair for id 2, only item 2 is
                    // replaced, now with viewed = true.
                    adapter.submitList(adapter.currentList.map {
                        if (it.id == news.id) {
                            it.copy(viewed = true)
                        } else {
                            it
                        }
                    })
                }
            }
            // Opens what the viewed item points to: its deal, its category or its text.
            newsViewed.observe(this@NewsActivity, BaseActivityLambda2(this@NewsActivity))
            showingProgress.observe(this@NewsActivity) {
                // Because the check is it == true, a null progress value hides the bar.
                binding.progressBar.visibility =
                    if (it == true) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarActionbar.rootView)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.title_notification)
        binding.notifications.layoutManager = LinearLayoutManager(this)
        binding.notifications.adapter = adapter
        binding.readAll.setOnClickListener {
            viewModel.readAll()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts as back. The method returns true for every item, so
            // every menu selection counts as handled.
            onBackPressed()
        }
        return true
    }

    override fun onStart() {
        // Runs before super.onStart and on every start, so coming back to this screen reloads the
        // list and clears newsViewed.
        viewModel.loadNews()
        super.onStart()
    }
}
