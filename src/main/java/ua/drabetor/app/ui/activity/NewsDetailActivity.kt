/*
 * Shows an HTML text from the launching intent's "data" extra in a web view under a toolbar with
 * an up arrow. The extra is asserted non-null, so starting this screen without it throws before
 * anything is shown.
 */
package ua.drabetor.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityFeedTextBinding
import ua.drabetor.app.ui.viewmodel.BaseViewModel

class NewsDetailActivity: BaseActivity<ViewBinding>() {

    /**
     * Created lazily through the Kodein-provided factory; this screen itself never reads it.
     */
    override val viewModel: BaseViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(BaseViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding  = ActivityFeedTextBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast matches the concrete type inflateBinding returns, and is needed to reach the
        // layout's toolbar and web view.
        setSupportActionBar((binding as ActivityFeedTextBinding).toolbarActionbar.rootView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setTitle(R.string.title_notification_text)

        (binding as ActivityFeedTextBinding).feedTextInfo.loadDataWithBaseURL(
                null, intent.getStringExtra("data")!!, "text/html", "UTF-8", null)

    }

    /**
     * Returns true for every item, so all selections count as handled; only the home (up) item
     * acts.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }
}
