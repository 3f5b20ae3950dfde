/*
 * Routes LiveData updates to one of eight screens. The constructor stores the target with a
 * classId from 0 to 8, skipping 1, and onChanged casts the target and the value according to that
 * id. The branches drive MainActivity's loading state, fill a coupon screen and start a merchant
 * load, and advance the forgot-password flow. Others show news and filter counts, toggle deal-list
 * progress, set the profile editor's activity result and show promo-code errors. No state is kept
 * beyond the target, and each instance should observe only LiveData whose value type matches its
 * branch.
 */
package ua.drabetor.app.ui.activity

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import ua.drabetor.app.R
import ua.drabetor.app.addFragment
import ua.drabetor.app.databinding.ActivityCouponBinding
import ua.drabetor.app.databinding.FragmentPurchaseBinding
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.model.merchant.MerchantPage
import ua.drabetor.app.setVisibility
import ua.drabetor.app.toast
import ua.drabetor.app.ui.fragment.DealListFragment
import ua.drabetor.app.ui.fragment.LoadingFragment
import ua.drabetor.app.ui.fragment.SubCategoryFilterFragment
import ua.drabetor.app.ui.views.CouponCompanyDetails
import ua.drabetor.app.v2.presentation.base.DiscountErrorMsg
import ua.drabetor.app.v2.presentation.base.ErrorMsg
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditFragment
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment

/** Observer shared by several screens; [classId] selects which one [target] belongs to. */
class MainActivityLambda3 : Observer<Any?> {
    /**
     * No constructor sets 1, so the when has no branch for it; 8 is handled by else.
     */
    val classId: Int
    val target: Any

    constructor(couponActivity: CouponActivity) {
        this.classId = 2
        this.target = couponActivity
    }

    constructor(forgotPasswordActivity: ForgotPasswordActivity) {
        this.classId = 3
        this.target = forgotPasswordActivity
    }

    constructor(mainActivity: MainActivity) {
        this.classId = 0
        this.target = mainActivity
    }

    constructor(profileActivity: ProfileActivity) {
        this.classId = 4
        this.target = profileActivity
    }

    constructor(dealListFragment: DealListFragment) {
        this.classId = 5
        this.target = dealListFragment
    }

    constructor(subCategoryFilterFragment: SubCategoryFilterFragment) {
        this.classId = 6
        this.target = subCategoryFilterFragment
    }

    constructor(profileEditFragment: ProfileEditFragment) {
        this.classId = 7
        this.target = profileEditFragment
    }

    constructor(purchaseMainFragment: PurchaseMainFragment) {
        this.classId = 8
        this.target = purchaseMainFragment
    }

    override fun onChanged(o: Any?) {
        when (this.classId) {
            0 -> {
                val mainActivity = this.target as MainActivity
                val it = o as Boolean
                Log.d("INSPECT", "showLoadingLiveData " + it)
                // True adds a LoadingFragment to R.id.fragmentContainer; false calls
                // initialDataLoaded, and this branch does not remove the LoadingFragment itself.
                if (it) {
                    mainActivity.addFragment(LoadingFragment(), R.id.fragmentContainer, false, null)
                } else {
                    mainActivity.initialDataLoaded()
                }
            }
            2 -> {
                val couponActivity = this.target as CouponActivity
                val dealDetailed = o as DealDetailed
                val activityCouponBinding: ActivityCouponBinding = couponActivity.binding
                val merchantPage: MerchantPage? = dealDetailed.merchantPage
                // The name comes from the merchant page if present and non-null, otherwise from
                // merchantTitle, which may itself be null.
                var str: String? = null
                if (merchantPage != null) {
                    str = merchantPage.name
                }
                if (str == null) {
                    str = dealDetailed.merchantTitle
                }
                val textName: TextView = activityCouponBinding.textName
                textName.setText(str)
                val activityCouponBinding2: ActivityCouponBinding = couponActivity.binding
                activityCouponBinding2.subName.setText(dealDetailed.title)
                val couponCompanyDetails: CouponCompanyDetails = couponActivity.binding.companyDetails
                couponCompanyDetails.setup(dealDetailed, false, false, false, couponActivity.supportFragmentManager)
                // Hidden after setup runs, overriding whatever visibility setup chose.
                couponActivity.binding.companyDetails.setReservationContainerVisibility(false)
                val merchantPage2: MerchantPage? = dealDetailed.merchantPage
                // Without a merchant page there is no id to load, so the merchant request is
                // skipped.
                if (merchantPage2 == null) {
                    return
                } else {
                    couponActivity.viewModel.loadMerchant(merchantPage2.id)
                }
            }
            3 -> {
                val forgotPasswordActivity = this.target as ForgotPasswordActivity
                val baseResponse = o as BaseResponse
                // The response's error field carries the success text too: only this exact string
                // moves on, and any other text is toasted while the email step stays visible.
                if (baseResponse.error != "Ключ сброса пароля отправлен") {
                    forgotPasswordActivity.toast(baseResponse.error)
                    return
                }
                val string = forgotPasswordActivity.getString(R.string.check_email)
                forgotPasswordActivity.toast(string)
                // Success swaps the email container for the code container; MainActivityLambda2
                // later swaps the code container for the password container.
                val containerEnterEmail: LinearLayout = forgotPasswordActivity.binding.containerEnterEmail
                containerEnterEmail.setVisibility(false)
                val containerEnterCode: LinearLayout = forgotPasswordActivity.binding.containerEnterCode
                containerEnterCode.setVisibility(true)
            }
            4 -> {
                val profileActivity = this.target as ProfileActivity
                // A null count is passed to setNewsCount unchanged.
                val num = o as Int?
                profileActivity.setNewsCount(num)
            }
            5 -> {
                val dealListFragment = this.target as DealListFragment
                val isLoading = o as Boolean
                val progress: View = dealListFragment.binding.progress
                // Loading shows progress and hides the error group; when loading ends, progress is
                // hidden but the error group's visibility is left untouched.
                progress.visibility = if (!isLoading) View.GONE else View.VISIBLE
                if (isLoading) {
                    val errorGroup: Group = dealListFragment.binding.errorGroup
                    errorGroup.visibility = View.GONE
                }
            }
            6 -> {
                val subCategoryFilterFragment = this.target as SubCategoryFilterFragment
                // The toolbar shows the count's text, so 3 becomes "3".
                val count = o as Int?
                subCategoryFilterFragment.setToolbarText(count.toString())
            }
            7 -> {
                val profileEditFragment = this.target as ProfileEditFragment
                val isNeedRecreate = o as Boolean
                // 12 is passed as the result code when the value is true, otherwise RESULT_CANCELED.
                val resultCode = if (isNeedRecreate) 12 else Activity.RESULT_CANCELED
                // The result is set on the activity, but the activity is not finished here.
                profileEditFragment.requireActivity().setResult(resultCode)
            }
            else -> {
                // The else branch serves classId 8.
                val purchaseMainFragment = this.target as PurchaseMainFragment
                // Only DiscountErrorMsg values reach the promo-code field; null and other ErrorMsg
                // types return early.
                val errorMsg = o as ErrorMsg?
                if (errorMsg !is DiscountErrorMsg) {
                    return
                } else {
                    val fragmentPurchaseBinding: FragmentPurchaseBinding = purchaseMainFragment.binding
                    val textInputLayout: TextInputLayout = fragmentPurchaseBinding.promoCode
                    var msg = errorMsg.msg
                    // A missing message falls back to the generic promo-code error string.
                    if (msg == null) {
                        msg = purchaseMainFragment.getString(R.string.purchase_payment_promo_code_error)
                    }
                    textInputLayout.setError(msg)
                    // Clears any suffix text on the promo-code field along with setting the error.
                    fragmentPurchaseBinding.promoCode.setSuffixText(null)
                }
            }
        }
    }
}
