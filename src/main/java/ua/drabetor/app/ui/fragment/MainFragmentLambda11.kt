/*
 * One observer class serves several screens: each constructor stores an owner and a numeric tag,
 * and onChanged dispatches on that tag. Each branch casts the owner and the emitted value back to
 * the types it expects, then pushes the value into that owner's binding views, list adapter or
 * view model. Callers must register each instance on LiveData whose values match the chosen owner,
 * because a mismatched value type throws ClassCastException when the branch casts it.
 */
package ua.drabetor.app.ui.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityCouponBinding
import ua.drabetor.app.databinding.FragmentFilterCategoryBinding
import ua.drabetor.app.databinding.FragmentMainPageBinding
import ua.drabetor.app.databinding.FragmentPurchaseBinding
import ua.drabetor.app.databinding.FragmentReservationBinding
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.order.Order
import ua.drabetor.app.model.order.OrderedCoupon
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.FilterType
import ua.drabetor.app.ui.activity.CouponActivity
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditMainViewModel
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment

class MainFragmentLambda11 : Observer<Any?> {
    // Selects which observer body runs for the captured owner
    val classId: Int
    /**
     * Typed as Any so one field can hold every supported owner; each branch casts it back to the
     * type its constructor accepted.
     */
    val owner: Any

    /**
     * Each constructor fixes the tag for its owner type, and that tag must match the branch that
     * casts to the same type.
     */
    constructor(activity: CouponActivity) {
        this.classId = 2
        this.owner = activity
    }

    constructor(activity: ProfileActivity) {
        this.classId = 3
        this.owner = activity
    }

    constructor(dealListFragment: DealListFragment) {
        this.classId = 4
        this.owner = dealListFragment
    }

    constructor(mainFragment: MainFragment) {
        this.classId = 0
        this.owner = mainFragment
    }

    constructor(subCategoryFilterFragment: SubCategoryFilterFragment) {
        this.classId = 5
        this.owner = subCategoryFilterFragment
    }

    constructor(reservationFragment: ReservationFragment) {
        this.classId = 6
        this.owner = reservationFragment
    }

    constructor(profileEditMainViewModel: ProfileEditMainViewModel) {
        this.classId = 7
        this.owner = profileEditMainViewModel
    }

    constructor(purchaseMainFragment: PurchaseMainFragment) {
        this.classId = 8
        this.owner = purchaseMainFragment
    }

    public override fun onChanged(obj: Any?) {
        when (this.classId) {
            0 -> {
                val mainFragment = this.owner as MainFragment
                // The element type is not checked here, so a list holding other types fails only
                // when its items are used.
                val topDeals = obj as List<Deal>
                ((mainFragment.binding as FragmentMainPageBinding).topDealsHeader.rootView as LinearLayout).setVisibility(true)
                ((mainFragment.binding as FragmentMainPageBinding).rvTopDeals).setVisibility(true)
                val topDealsListAdapter = mainFragment.adapter
                // tempItems keeps the full emitted list, while items holds only the visible first
                // page.
                topDealsListAdapter.tempItems = topDeals.toMutableList()
                topDealsListAdapter.items.clear()
                // The size check keeps subList inside bounds: with PER_PAGE 10, 25 deals put the
                // first 10 into items, while 6 deals are added whole.
                if (topDeals.size <= topDealsListAdapter.PER_PAGE) {
                    topDealsListAdapter.items.addAll(topDealsListAdapter.tempItems)
                } else {
                    topDealsListAdapter.items.addAll(
                        topDealsListAdapter.tempItems.subList(
                            0,
                            topDealsListAdapter.PER_PAGE
                        )
                    )
                }
                topDealsListAdapter.notifyDataSetChanged()
                mainFragment.adapter.notifyDataSetChanged()
            }
            2 -> {
                val couponActivity = this.owner as CouponActivity
                val order = obj as Order
                (couponActivity.binding as ActivityCouponBinding).codeTitle.text =
                    couponActivity.getString(R.string.label_your_order_number)
                ((couponActivity.binding as ActivityCouponBinding).timeFrameContainer).setVisibility(false)
                ((couponActivity.binding as ActivityCouponBinding).topButtonContainer).setVisibility(false)
                ((couponActivity.binding as ActivityCouponBinding).createdAt).setVisibility(false)
                (couponActivity.binding as ActivityCouponBinding).textCode.text =
                    order.paymentTransaction?.id.toString()
                // The size check guards index 0, so an order with no coupons fetches no deal
                // details; otherwise details come from the first coupon's deal id.
                if (order.orderedCoupons.isNotEmpty() && (order.orderedCoupons[0] as OrderedCoupon).deal != null) {
                    couponActivity.viewModel.getDealDetails((order.orderedCoupons[0] as OrderedCoupon).deal!!.id)
                }
            }
            // A null count is passed through unchanged, so setFavouritesCount must accept null.
            3 -> (this.owner as ProfileActivity).setFavouritesCount(obj as Int?)
            4 -> {
                val dealListFragment = this.owner as DealListFragment
                val filterType = obj as FilterType?
                val intValue = (dealListFragment.toolbarValues.first as Number).toInt()
                val intValue2 = (dealListFragment.toolbarValues.second as Number).toInt()
                var str = ""
                // With a filter type, str takes its title string; when the value is null, str
                // stays empty and the toolbar gets an empty title.
                if (filterType != null && (dealListFragment.getString(filterType.titleRes) ?: "").also {
                        str = it
                    } != null
                ) {
                    dealListFragment.updateToolbar(intValue, intValue2, str)
                } else {
                    dealListFragment.updateToolbar(intValue, intValue2, str)
                }
            }
            5 -> {
                val subCategoryFilterFragment = this.owner as SubCategoryFilterFragment
                val list = obj as List<Category>
                // The click listeners are rebuilt on every emission, so the clear-filters handler
                // always holds the latest category list.
                subCategoryFilterFragment.setupAdapter(list)
                (subCategoryFilterFragment.binding as FragmentFilterCategoryBinding).txtClearFilters.setOnClickListener(
                    SubCategoryFilterFragmentLambda0(subCategoryFilterFragment, list)
                )
                (subCategoryFilterFragment.binding as FragmentFilterCategoryBinding).btnApply.setOnClickListener(
                    MainFragmentLambda2(subCategoryFilterFragment)
                )
            }
            6 -> {
                val reservationFragment = this.owner as ReservationFragment
                // A null email is replaced by an empty string before it reaches the input field.
                reservationFragment.setInputData(
                    (reservationFragment.binding as FragmentReservationBinding).profileEmail.editText,
                    (obj as String?) ?: ""
                )
            }
            // Null counts as false here, so the progress indicator is hidden when no value is
            // present.
            7 -> (this.owner as ProfileEditMainViewModel).showProgress(obj as Boolean? == true)
            else -> {
                // Tag 8 is the only value set by a constructor that no earlier branch matches, so
                // it lands here.
                val purchaseMainFragment = this.owner as PurchaseMainFragment
                // A null value leaves the progress view as it is; true shows it, and false sets
                // GONE so the view also gives up its layout space.
                val bool = obj as Boolean?
                if (bool != null) {
                    val booleanValue = bool
                    (purchaseMainFragment.binding as FragmentPurchaseBinding).progress.visibility =
                        (if (!booleanValue) View.GONE else View.VISIBLE).toInt()
                }
            }
        }
    }
}
