/*
 * Hosts the profile edit screen. A lazily created view model drives the progress bar's visibility
 * and the window title through the observers in listenSubscriptions. onCreate installs the toolbar
 * as the action bar with an up arrow. A back press reports a cancelled result to the caller.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

import ua.drabetor.app.databinding.ActivityProfileEdit2Binding

class ProfileEditActivity: Hilt_ProfileEditActivity<ProfileEditMainViewModel, ActivityProfileEdit2Binding>() {

    // The view model factory is provided by Kodein
    private val viewModel: ProfileEditMainViewModel by lazy {
        // The view model is built only on first access, so the factory lookup waits until
        // something first reads viewModel.
        ViewModelProviders.of(this, (this as KodeinAware).direct.instance<ViewModelProvider.Factory>())
            .get(ProfileEditMainViewModel::class.java)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityProfileEdit2Binding = ActivityProfileEdit2Binding.inflate(layoutInflater)

    override fun listenSubscriptions() {
        // Observers are bound to this activity's lifecycle, so updates arrive only while it is
        // active.
        viewModel.showProgress.observe(this) { show ->
            binding.progress.isVisible = show
        }
        viewModel.title.observe(this) {
            title = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarActionbar.rootView)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        // The result must be set before super, because super finishes the activity and the caller
        // then reads RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }
}
