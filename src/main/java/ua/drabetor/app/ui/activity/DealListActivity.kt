/*
 * Shows the signed-in user's bonus balance in a coin counter on the toolbar. onCreate requests the
 * profile only when a stored token is non-empty. The result arrives through the user LiveData
 * observed in initObservers, and updateUserProfile shows it. Without a token no request is made,
 * so this screen never changes the counter.
 */
package ua.drabetor.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.reactivex.rxkotlin.addTo
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct
import ua.drabetor.app.databinding.ActivityProductListBinding
import ua.drabetor.app.model.User
import ua.drabetor.app.setVisibility
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.ui.viewmodel.ProfileViewModel

class DealListActivity : ActivityWithToolbar<ActivityProductListBinding>() {

    // The view model factory comes from Kodein; the view model is scoped to this activity
    override val viewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(ProfileViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityProductListBinding {
        return ActivityProductListBinding.inflate(inflater)
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.userLiveData.observe(this, Observer {
            updateUserProfile(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarActionbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        intent.getIntExtra("mode", 0)

        val token: String? = prefs.getTokenByCurrentUser()
        if (!token.isNullOrEmpty()) {
            // Adding the subscription to compositeDisposable releases it together with the
            // activity's other subscriptions.
            viewModel.getUserProfile(prefs.getTokenByCurrentUser()!!)
                .addTo(compositeDisposable)
        }
    }

    /**
     * Shows the signed-in user's bonus balance in the coin counter; without a user it is hidden.
     */
    private fun updateUserProfile(user: User?) {
        binding.rlCoinCountContainer.setVisibility(user != null)
        // toInt drops any fraction, so a balance of 12.9 shows as 12; a null user or a null
        // balance gives empty text.
        binding.tvCoinCount.text = user?.bonusBalance?.toInt()?.toString().orEmpty()
    }
}
