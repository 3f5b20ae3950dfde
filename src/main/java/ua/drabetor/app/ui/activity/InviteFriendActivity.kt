package ua.drabetor.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.app.ShareCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import io.reactivex.rxkotlin.addTo

import org.kodein.di.direct
import org.kodein.di.generic.instance

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityInviteFriendBinding
import ua.drabetor.app.ui.viewmodel.InviteFriendViewModel

/**
 * Shows the user's invite statistics and shares a referral link built from startup info.
 */
class InviteFriendActivity : BaseActivity<ActivityInviteFriendBinding, InviteFriendViewModel>() {

    override val viewModel: InviteFriendViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(InviteFriendViewModel::class.java)
    }

    /**
     * Stays null until startup info arrives, so the invite button does nothing before then.
     */
    var inviteUrl: String? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityInviteFriendBinding {
        return ActivityInviteFriendBinding.inflate(inflater)
    }

    override fun initObservers() {
        super.initObservers()

        // Null profiles are skipped, leaving the previous counts on screen.
        viewModel.userLiveData.observe(this) { profile ->
            profile?.let {
                binding.invitesCount.text = profile.invitesCount.toString()
                binding.registeredCount.text = profile.registeredInvites.toString()
                binding.makePurchaseCount.text = profile.offersPurchased.toString()
                // Coins are truncated to a whole number for display, so 12.9 shows as 12.
                binding.coinCount.text = getString(R.string.label_invite_coins_template, profile.coins.toInt())
            }
        }
        viewModel.startupInfoLiveData.observe(this) { startup ->
            startup?.let {
                inviteUrl = "${startup.rootUrl}/dashboard/landing?ref=${startup.refCode}"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarActionbar.rootView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setTitle(R.string.title_invite)

        // Both subscriptions are tied to compositeDisposable so they are released with the
        // activity.
        viewModel.getUser()
            .addTo(compositeDisposable)

        viewModel.getStartupInfo()
            .addTo(compositeDisposable)

        binding.btnInvite.setOnClickListener {
            // Taps before the URL is known are silently ignored.
            inviteUrl?.let(::shareWithFriends)
        }
    }

    private fun shareWithFriends(url: String) {
        ShareCompat.IntentBuilder
            .from(this)
            .setType("text/plain")
            .setText(url)
            .startChooser()
    }
}
