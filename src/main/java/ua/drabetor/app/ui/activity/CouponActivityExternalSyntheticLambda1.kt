/*
 * Gathers click handling for eight owners into one View.OnClickListener. A constructor overload
 * stores the owner and a fixed classId, and onClick casts the owner back and runs its action.
 * Numbers 0 to 6 each have their own branch, and every other value, in practice 7, opens the
 * subway filter for MainFilterFragment. An instance made with CouponActivity has classId 0 and
 * reloads the coupon and order, which is the same retry the activity wires to its error text.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import ua.drabetor.app.R
import ua.drabetor.app.addOrReplace
import ua.drabetor.app.feature.auth.presentation.phoneconfirmation.PhoneConfirmationFragment
import ua.drabetor.app.feature.checkout.presentation.methods.CheckoutPaymentMethodsFragment
import ua.drabetor.app.feature.quicktour.QuickTourLocationPageFragment
import ua.drabetor.app.ui.fragment.CouponsListFragment
import ua.drabetor.app.ui.fragment.MainFilterFragment
import ua.drabetor.app.ui.fragment.SubwayFilterFragment
import ua.drabetor.app.v2.presentation.news.NewsActivity

// Click listener shared by several screens; classId selects the action run for target.
class CouponActivityExternalSyntheticLambda1 : View.OnClickListener {
    /**
     * Set only by the constructors; each value from 0 to 7 matches exactly one target type.
     */
    val classId: Int
    val target: Any

    constructor(profileActivity: ProfileActivity) {
        this.classId = 4
        this.target = profileActivity
    }

    constructor(refundActivity: RefundActivity) {
        this.classId = 5
        this.target = refundActivity
    }

    constructor(quickTourLocationPageFragment: QuickTourLocationPageFragment) {
        this.classId = 3
        this.target = quickTourLocationPageFragment
    }

    constructor(checkoutPaymentMethodsFragment: CheckoutPaymentMethodsFragment) {
        this.classId = 2
        this.target = checkoutPaymentMethodsFragment
    }

    constructor(couponsListFragment: CouponsListFragment) {
        this.classId = 6
        this.target = couponsListFragment
    }

    constructor(mainFilterFragment: MainFilterFragment) {
        this.classId = 7
        this.target = mainFilterFragment
    }

    constructor(phoneConfirmationFragment: PhoneConfirmationFragment) {
        this.classId = 1
        this.target = phoneConfirmationFragment
    }

    constructor(couponActivity: CouponActivity) {
        this.classId = 0
        this.target = couponActivity
    }

    override fun onClick(view: View) {
        when (this.classId) {
            0 -> {
                (this.target as CouponActivity).loadData()
            }
            1 -> {
                (this.target as PhoneConfirmationFragment).handleClick(view)
            }
            2 -> {
                (this.target as CheckoutPaymentMethodsFragment).handleClick(view)
            }
            3 -> {
                val quickTourLocationPageFragment = this.target as QuickTourLocationPageFragment
                // Launches the fragment's permission request with its notificationPermissions as
                // input and no launch options.
                quickTourLocationPageFragment.locationPermissionRequest.launch(quickTourLocationPageFragment.notificationPermissions, null)
            }
            4 -> {
                val profileActivity = this.target as ProfileActivity
                // Started for result with request code 2.
                profileActivity.startActivityForResult(Intent(profileActivity, NewsActivity::class.java), 2)
            }
            5 -> {
                val refundActivity = this.target as RefundActivity
                refundActivity.startActivity(Intent(refundActivity, CouponsListActivity::class.java).addFlags(335544320))
            }
            6 -> {
                (this.target as CouponsListFragment).clearAndLoadData()
            }
            else -> {
                val mainFilterFragment = this.target as MainFilterFragment
                val activity = mainFilterFragment.activity
                // Does nothing if the fragment is detached from its activity.
                if (activity != null) {
                    val subwayFilterFragment: Fragment = SubwayFilterFragment()
                    subwayFilterFragment.arguments = mainFilterFragment.filter.toBundle()
                    // Uses request code 0 here, unlike the 2 used for the date filter in
                    // CouponActivityExternalSyntheticLambda0, so MainFilterFragment receives each
                    // child's result under a different code.
                    subwayFilterFragment.setTargetFragment(mainFilterFragment, 0)
                    activity.addOrReplace(subwayFilterFragment, R.id.fragmentContainer, true)
                }
            }
        }
    }
}
