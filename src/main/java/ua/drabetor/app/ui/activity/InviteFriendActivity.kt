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
import ua.drabetor.app.ui.fragment.MainFragmentObserver
import ua.drabetor.app.ui.viewmodel.InviteFriendViewModel

/**
 * Shows the user's invite statistics and shares a referral link built from startup info.
 */
class InviteFriendActivity : BaseActivity<ActivityInviteFriendBinding>() {

    override val viewModel: InviteFriendViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(InviteFriendViewModel::class.java)
    }

    /**
     * Stays null until the profile with its referral link arrives, so the invite button does nothing before then.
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
                binding.invitesCount.text = profile.invitationsSentCount.toString()
                binding.registeredCount.text = profile.invitedUsersCount.toString()
                binding.makePurchaseCount.text = profile.invitedUsersWithOrderCount.toString()
                // Coins are truncated to a whole number for display, so 12.9 shows as 12.
                binding.coinCount.text = getString(R.string.label_invite_coins_template, profile.invitedBonuses.toInt())
                // The user's own referral link (<site>/dashboard/landing?ref=<code>).
                inviteUrl = profile.invitationUrl.ifEmpty { null }
            }
        }
        // The startup settings give the bonus amounts shown on the invite cards.
        viewModel.startupInfoLiveData.observe(this, MainFragmentObserver(this))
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

        // Taps before the URL is known only report the tap; otherwise the invite is counted and shared.
        binding.btnInvite.setOnClickListener(CouponActivityExternalSyntheticLambda0(this))
    }

    private fun shareWithFriends(url: String) {
        ShareCompat.IntentBuilder
            .from(this)
            .setType("text/plain")
            .setText(url)
            .startChooser()
    }
}
