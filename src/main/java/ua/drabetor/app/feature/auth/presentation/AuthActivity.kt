/*
 * Hosts the authentication screens: a toolbar wired to the navigation host, a logo chosen from a
 * stored provider value, and a progress indicator driven by view model effects. onCreate starts
 * collecting the effect stream, then sets up the toolbar. Each effect either closes the screen,
 * toggles progress, or marks the result as successful. Other screens open it through the
 * companion's intent builder.
 */
package ua.drabetor.app.feature.auth.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityAuthBinding

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity<ActivityAuthBinding>() {

    private val viewModel: AuthViewModel by viewModels()

    private fun handleEffect(effect: AuthEffect) {
        when (effect) {
            AuthEffect.CloseAuth -> finish()
            is AuthEffect.ShowProgress -> binding.progress.isVisible = effect.isShow
            // This only sets RESULT_OK and leaves the screen open. The caller gets OK only if this
            // effect arrives before CloseAuth calls finish.
            AuthEffect.AuthResultSuccess -> {
                setResult(Activity.RESULT_OK)
            }
            is AuthEffect.ShowError -> {}
        }
    }

    private fun startSubscription() {
        // launchWhenStarted suspends collection while the activity is below STARTED, so effects
        // are not applied to a stopped screen.
        lifecycleScope.launchWhenStarted {
            viewModel.effect.collect { handleEffect(it) }
        }
    }

    private fun updateToolbar() {
        // The cast throws if no fragment is found under nav_host_fragment, because the result is
        // treated as a non-null NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val logo = findViewById<ImageView>(R.id.logo)
        val toolbarId = binding.toolbar
        toolbarId.setupWithNavController(
            navController,
            AppBarConfiguration(navController.graph)
        )
        // The logo depends on the stored "currentProvider": any value containing "shop-one",
        // ignoring case, picks that logo; a missing value or any other value falls back to the
        // default logo.
        if (prefs.getString("currentProvider")?.contains("shop-one", true) == true) {
            logo.setImageResource(R.drawable.logo_pokupon_auth)
        } else {
            logo.setImageResource(R.drawable.logo_sd)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startSubscription()
        updateToolbar()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAuthBinding {
        return ActivityAuthBinding.inflate(inflater)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; the caller chooses how to start it and whether
         * to read the result.
         */
        fun intent(context: Context): Intent {
            return Intent(context, AuthActivity::class.java)
        }
    }

}
