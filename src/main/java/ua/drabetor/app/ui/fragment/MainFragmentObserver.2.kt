/*
 * Routes observed values to eight different screens through a single Observer. Each constructor
 * stores one screen as target and tags it with a numeric classId, and onChanged switches on that
 * id. It then casts both the target and the emitted value to the types that branch expects, and
 * updates the screen's binding, adapters or navigation. The value type is fixed per id: banner
 * list, Retrofit response, category list, Boolean, list, phone string, Boolean and payment
 * request. A value of any other type fails the cast. Nothing is kept between calls except the
 * target itself.
 */
package ua.drabetor.app.ui.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.gson.Gson
import com.skydoves.powerspinner.DefaultSpinnerAdapter
import com.skydoves.powerspinner.PowerSpinnerView
import retrofit2.Response
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityRefundBinding
import ua.drabetor.app.databinding.FragmentMainPageBinding
import ua.drabetor.app.databinding.FragmentOrdersBinding
import ua.drabetor.app.databinding.FragmentReservationBinding
import ua.drabetor.app.log
import ua.drabetor.app.model.ErrorsResponse
import ua.drabetor.app.model.MainPageBanner
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.hideKeyboard
import ua.drabetor.app.ui.showFieldedDialog
import ua.drabetor.app.ui.activity.CouponActivityClickListener
import ua.drabetor.app.ui.activity.RefundActivity
import ua.drabetor.app.ui.adapter.DealImagesAdapter
import ua.drabetor.app.ui.views.InputField
import ua.drabetor.app.v2.presentation.deal.booking.ReservationChildSpinnerListener
import ua.drabetor.app.v2.presentation.deal.booking.ReservationChildTouchListener
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditFragment
import ua.drabetor.app.v2.presentation.profile.edit.ProfilePhoneVerificationListener
import ua.drabetor.app.v2.presentation.profile.edit.deleteaccount.DeleteAccountFragment
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment

class MainFragmentObserver : Observer<Any?> {

    /**
     * Picks the branch in onChanged; it is set only by the constructor used, from 0 for
     * MainFragment up to 7 for PurchaseMainFragment.
     */
    val classId: Int
    /**
     * The screen that the branch acts on; onChanged casts it back to the concrete type matching
     * classId, and the paired assignments in each constructor keep the two in agreement.
     */
    val target: Any

    constructor(fragment: MainFragment) {
        classId = 0
        target = fragment
    }

    constructor(activity: RefundActivity) {
        classId = 1
        target = activity
    }

    constructor(fragment: DealListFragment) {
        classId = 2
        target = fragment
    }

    constructor(fragment: OrderListFragment) {
        classId = 3
        target = fragment
    }

    constructor(fragment: ReservationFragment) {
        classId = 4
        target = fragment
    }

    constructor(fragment: ProfileEditFragment) {
        classId = 5
        target = fragment
    }

    constructor(fragment: DeleteAccountFragment) {
        classId = 6
        target = fragment
    }

    constructor(fragment: PurchaseMainFragment) {
        classId = 7
        target = fragment
    }

    override fun onChanged(any: Any?) {
        when (classId) {
            0 -> {
                (target as MainFragment).apply fragment@{
                    val banners = any as List<MainPageBanner>?
                    log("banners")
                    log(banners.toString())
                    // A null or empty list leaves every view unchanged, so the error text and
                    // animation keep whatever visibility they already had.
                    if (!banners.isNullOrEmpty()) {
                        binding.bannerErrorText.visibility = View.GONE
                        binding.bannerErrorAnimation.visibility = View.GONE
                        binding.rvBanners.apply {
                            visibility = View.VISIBLE
                            // Image URLs come from each banner's mainUrl in list order, while the
                            // click listener is given the whole banner list together with this
                            // adapter.
                            adapter = DealImagesAdapter(requireContext(), banners.map { it.mainUrl }, requestManager, isBanner = true).apply {
                                clickListener = MainFragmentBannerClickListener(this@fragment, banners, this)
                            }
                        }
                        binding.rvBanners.setVisibility(true)
                    }
                }
            }
            1 -> {
                (target as RefundActivity).apply {
                    val response = any as Response<Any>
                    hideKeyboard(binding.scroll)
                    // Success needs both a 2xx status and a non-null body; anything else goes to
                    // the error branch.
                    if (response.body() != null && response.isSuccessful) {
                        binding.thanksGroup.visibility = View.VISIBLE
                        binding.scroll.visibility = View.GONE
                        binding.makeRefund.setText(R.string.next)
                        binding.makeRefund.setOnClickListener(
                            CouponActivityClickListener(this)
                        )
                    } else {
                        // Parses the error body as ErrorsResponse; an unreadable or unparsable
                        // body becomes null through runCatching, so no field is marked. Each error
                        // id is looked up as a view tag under the scroll view, and ids with no
                        // matching InputField are skipped.
                        runCatching { Gson().fromJson(response.errorBody()?.string(), ErrorsResponse::class.java) }.getOrNull()
                            ?.errors
                            ?.errors
                            ?.forEach {
                                (binding.scroll.findViewWithTag<InputField>(it.id))?.setError(it.title)
                            }
                    }
                    // Runs after both outcomes, so the refund button is re-enabled whether or not
                    // the request succeeded.
                    enableRefundButton(true)
                }
            }
            2 -> {
                (target as DealListFragment).apply {
                    val categories = any as List<*>?
                    adapter?.categoriesForHeader = categories
                    adapter?.onCategoryClicked = DealListFragmentCategoryClickListener(this)
                }
            }
            3 -> {
                (target as OrderListFragment).apply {
                    // The value must be a non-null Boolean; true shows the error group and hides
                    // the refresh layout, false does the opposite, so exactly one of them is
                    // visible.
                    val isNoInternet = any as Boolean
                    binding.errorGroup.visibility = if (isNoInternet) View.VISIBLE else View.GONE
                    binding.swipeRefreshLayout.visibility = if (!isNoInternet) View.VISIBLE else View.GONE
                }
            }
            4 -> {
                (target as ReservationFragment).apply {
                    any as List<*>
                    // Only the list's size is used in this branch; its elements are never read.
                    if (any.isEmpty()) {
                        binding.child.visibility = View.GONE
                        binding.childTitle.visibility = View.GONE
                        // Clearing the rows on an empty list means a later non-empty list starts
                        // from zero views and inflates every row.
                        binding.child.removeAllViews()
                    } else {
                        binding.child.visibility = View.VISIBLE
                        binding.childTitle.visibility = View.VISIBLE
                        /**
                         * Removes or adds child views so that their count
                         * matches the size of the received list.
                         */
                        val viewCount = binding.child.childCount
                        if (viewCount > any.size) {
                            // Trims surplus rows from the end: with 3 rows and a list of 1,
                            // removeViews(1, 2) drops the rows at indexes 1 and 2 and keeps the
                            // first row with its selection.
                            viewCount.minus(any.size).let { offset ->
                                binding.child.removeViews(any.size, offset)
                            }
                        } else if (viewCount < any.size) {
                            // Inflates only the missing rows: with 1 row and a list of 3, two rows
                            // are added at indexes 1 and 2, and existing rows keep their state.
                            any.size.minus(viewCount).let { offset ->
                                repeat(offset) {
                                    val view = layoutInflater.inflate(R.layout.item_booking_child, null, false)
                                    val childAge = ViewBindings.findChildViewById<PowerSpinnerView>(view, R.id.child_age)
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: " + view.resources.getResourceName(R.id.child_age)
                                        )
                                    val layout = view as LinearLayout
                                    binding.child.addView(layout)
                                    // Read after addView, so it equals the new row's position; the
                                    // spinner listener receives it to tie the selection to that
                                    // row.
                                    val viewIndex = binding.child.childCount - 1
                                    with(childAge) {
                                        val ageAdapter = DefaultSpinnerAdapter(this)
                                        setSpinnerAdapter(ageAdapter)
                                        setIsFocusable(true)
                                        // The items are a label string followed by the ages 1 to
                                        // 17, which makes 18 entries with the label at index 0.
                                        ageAdapter.setItems(listOf(getString(R.string.reservation_baby_age_value), *(1..17).map {
                                            it.toString()
                                        }.toTypedArray()))
                                        setOnSpinnerItemSelectedListener(ReservationChildSpinnerListener(this@apply, viewIndex))
                                        setOnTouchListener(ReservationChildTouchListener(this@apply))
                                        // Starts each new row on index 0, the label entry.
                                        spinnerAdapter.notifyItemSelected(0)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                (target as ProfileEditFragment).apply {
                    /**
                     * Shows the SMS code dialog for the received phone number.
                     */
                    val phone = any as String?
                    phone?.let {
                        // Nothing is shown for a null phone; the phone string is formatted into
                        // the dialog message, and a ProfilePhoneVerificationListener for this
                        // fragment is passed as the dialog's listener.
                        showFieldedDialog(
                            requireContext(),
                            R.string.title_activate_bonus,
                            R.string.button_ready,
                            R.string.action_back,
                            R.string.hint_sms_code,
                            getString(R.string.message_enter_verification_code, it),
                            getString(R.string.message_code_field_empty),
                            4,
                            1,
                            R.style.MaterialAppAlertDialog,
                            ProfilePhoneVerificationListener(this)
                        )
                    }

                }
            }
            6 -> {
                (target as DeleteAccountFragment).apply {
                    val isAccessFinished = any as Boolean
                    if (isAccessFinished) {
                        // Navigates only on true; false leaves the screen as it is.
                        findNavController().navigate(ActionOnlyNavDirections(R.id.navigate_to_delete_account_succeeded))
                    }
                }
            }
            7 -> {
                (target as PurchaseMainFragment).apply {
                    val paymentRequest = any as PaymentDataRequest?
                    paymentRequest?.let {
                        // A null request is ignored. The payment task runs against the production
                        // Wallet environment, and AutoResolveHelper delivers its outcome to the
                        // activity's result callback under request code 991.
                        AutoResolveHelper.resolveTask(
                            PaymentsClient(requireActivity(), Wallet.WalletOptions.Builder().run {
                                setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                                build()
                            }).loadPaymentData(it),
                            requireActivity(),
                            991
                        )
                    }
                }
            }
        }
    }
}
