/*
 * Routes clicks from ten unrelated screens and list rows through one listener type. Each
 * constructor overload stores its owner in target and a fixed number in classId, and onClick casts
 * target back to the type that number implies. classId and the target type must stay paired: a
 * mismatch throws ClassCastException at click time, and any number outside 0 to 8 falls into the
 * RefundMethodViewHolder branch. For example, an instance built with CouponActivity has classId 0
 * and copies the coupon code. Most actions delegate to the owner's own methods, its analytics or
 * navigation.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import ua.drabetor.app.R
import ua.drabetor.app.addOrReplace
import ua.drabetor.app.feature.auth.presentation.phoneconfirmation.PhoneConfirmationFragment
import ua.drabetor.app.feature.auth.presentation.signup.SignUpFragment
import ua.drabetor.app.feature.quicktour.QuickTourActivity
import ua.drabetor.app.ui.fragment.DateFilterFragment
import ua.drabetor.app.ui.fragment.MainFilterFragment
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.v2.presentation.comments.SendCommentPhotoAdapter
import ua.drabetor.app.v2.presentation.refund.RefundMethodsAdapter

// Click listener shared by several screens; classId selects the action run for target.
class CouponActivityExternalSyntheticLambda0 : View.OnClickListener {
    /**
     * Set only by the constructors; each value from 0 to 9 matches exactly one target type.
     */
    val classId: Int
    val target: Any

    constructor(inviteFriendActivity: InviteFriendActivity) {
        this.classId = 5
        this.target = inviteFriendActivity
    }

    constructor(profileActivity: ProfileActivity) {
        this.classId = 6
        this.target = profileActivity
    }

    constructor(mainFilterFragment: MainFilterFragment) {
        this.classId = 7
        this.target = mainFilterFragment
    }

    constructor(phoneConfirmationFragment: PhoneConfirmationFragment) {
        this.classId = 1
        this.target = phoneConfirmationFragment
    }

    constructor(quickTourActivity: QuickTourActivity) {
        this.classId = 3
        this.target = quickTourActivity
    }

    constructor(signUpFragment: SignUpFragment) {
        this.classId = 2
        this.target = signUpFragment
    }

    constructor(couponActivity: CouponActivity) {
        this.classId = 0
        this.target = couponActivity
    }

    constructor(refundMethodViewHolder: RefundMethodsAdapter.RefundMethodViewHolder) {
        this.classId = 9
        this.target = refundMethodViewHolder
    }

    constructor(reviewDialogViewHolder: SendCommentPhotoAdapter.ReviewDialogViewHolder) {
        this.classId = 8
        this.target = reviewDialogViewHolder
    }

    constructor(feedbackActivity: FeedbackActivity) {
        this.classId = 4
        this.target = feedbackActivity
    }

    override fun onClick(view: View) {
        when (this.classId) {
            0 -> {
                (this.target as CouponActivity).copyCouponCode()
            }
            1 -> {
                (this.target as PhoneConfirmationFragment).handleClick(view)
            }
            2 -> {
                (this.target as SignUpFragment).handleClick(view)
            }
            3 -> {
                // Records tutorial completion before closing the tour, so the event is sent while
                // the activity is still alive.
                val quickTourActivity = this.target as QuickTourActivity
                quickTourActivity.analytics.reportEvent("tutorial_complete")
                quickTourActivity.finish()
            }
            4 -> {
                val feedbackActivity = this.target as FeedbackActivity
                feedbackActivity.showCategoryDialog()
            }
            5 -> {
                val inviteFriendActivity = this.target as InviteFriendActivity
                // The event is reported before any check, so it is sent even when nothing ends up
                // being shared.
                inviteFriendActivity.analytics.reportEvent("button_friends_invite")
                // Sharing needs both a non-empty invite URL and a non-empty user token. If either
                // is missing, the tap does nothing beyond the event above.
                if (!inviteFriendActivity.inviteUrl.isNullOrEmpty()) {
                    val tokenByCurrentUser = inviteFriendActivity.prefs.getTokenByCurrentUser()
                    if (!tokenByCurrentUser.isNullOrEmpty()) {
                        inviteFriendActivity.viewModel.sendInviteAction()
                        val intent = Intent("android.intent.action.SEND")
                        // The URL is appended directly after the share text, with no separator
                        // added here.
                        intent.putExtra("android.intent.extra.TEXT", inviteFriendActivity.getString(R.string.invite_share_text) + inviteFriendActivity.inviteUrl)
                        intent.type = "text/plain"
                        // Started for result with request code 2, after sendInviteAction has been
                        // called.
                        inviteFriendActivity.startActivityForResult(Intent.createChooser(intent, inviteFriendActivity.getString(R.string.action_share)), 2)
                    }
                }
            }
            6 -> {
                val profileActivity = this.target as ProfileActivity
                profileActivity.startActivity(Intent(profileActivity, NotificationsSettingsActivity::class.java))
            }
            7 -> {
                val mainFilterFragment = this.target as MainFilterFragment
                val activity = mainFilterFragment.activity
                // Skipped when the fragment is no longer attached to an activity.
                if (activity != null) {
                    val dateFilterFragment: Fragment = DateFilterFragment()
                    // The child receives a bundle of the current filter, and MainFilterFragment is
                    // set as its target with request code 2 so results can be delivered back to
                    // it.
                    dateFilterFragment.arguments = mainFilterFragment.filter.toBundle()
                    dateFilterFragment.setTargetFragment(mainFilterFragment, 2)
                    activity.addOrReplace(dateFilterFragment, R.id.fragmentContainer, true)
                }
            }
            8 -> {
                val reviewDialogViewHolder = this.target as SendCommentPhotoAdapter.ReviewDialogViewHolder
                reviewDialogViewHolder.binding.imgCheck.isVisible = true
                // The check icon was just made visible, so the hide is always scheduled: it
                // disappears 3000 ms after the tap, on the main thread.
                if (reviewDialogViewHolder.binding.imgCheck.isVisible) {
                    Handler(Looper.getMainLooper()).postDelayed({ reviewDialogViewHolder.binding.imgCheck.isVisible = false }, 3000L)
                }
            }
            else -> {
                val refundMethodViewHolder = this.target as RefundMethodsAdapter.RefundMethodViewHolder
                // Reads adapterPosition at click time, so the value reflects the row's current
                // place in the list; it is RecyclerView.NO_POSITION while the row has no adapter
                // position.
                refundMethodViewHolder.onItemClick(refundMethodViewHolder.adapterPosition)
            }
        }
    }
}
