package ua.drabetor.app.ui.fragment

import androidx.lifecycle.Observer
import ua.drabetor.app.ui.activity.CouponActivity

/**
 * Shows an order on the coupon screen (MainFragmentLambda11's CouponActivity branch).
 */
class MainFragmentExternalSyntheticLambda11(activity: CouponActivity) : Observer<Any?> by MainFragmentLambda11(activity)
