/*
 * One LiveData observer type is shared by eight screens. Each public constructor stores its host
 * and a fixed class id, and onChanged switches on that id to cast the emitted value and update
 * that host's views. The cases cover the popular category strip, the favourites list, the feedback
 * contact fields, the favourites count, reservation progress, the phone field after bonus
 * activation, the delete-account error and the purchase pay button. The emitted value must have
 * the type its branch expects; another type, or null where the cast is non-nullable, fails at
 * runtime.
 */
package ua.drabetor.app.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityFeedbackBinding
import ua.drabetor.app.databinding.FragmentFavoritesBinding
import ua.drabetor.app.databinding.FragmentMainPageBinding
import ua.drabetor.app.databinding.FragmentProfileDeleteAccountBinding
import ua.drabetor.app.databinding.FragmentProfileEditBinding
import ua.drabetor.app.databinding.FragmentPurchaseBinding
import ua.drabetor.app.databinding.FragmentReservationBinding
import ua.drabetor.app.model.User
import ua.drabetor.app.model.category.PopularCategory
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.payment.PaymentType
import ua.drabetor.app.presentation.favorites.FavouritesListFragment
import ua.drabetor.app.setVisibility
import ua.drabetor.app.toast
import ua.drabetor.app.ui.activity.FeedbackActivity
import ua.drabetor.app.ui.adapter.CategoryGridRecyclerAdapter
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditFragment
import ua.drabetor.app.v2.presentation.profile.edit.deleteaccount.DeleteAccountFragment
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment
import ua.drabetor.app.v2.presentation.purchase.model.SelectedPaymentMethod

/**
 * The primary constructor is private, so a class id can only be paired with the host type its
 * public constructor accepts; target holds the host as Any, and each branch casts it back.
 */
class MainFragmentObserver private constructor(
    private val classId: Int,
    private val target: Any
) : Observer<Any?> {

    /**
     * Ids 0 to 7 follow declaration order; the purchase screen, id 7, is handled by the else
     * branch, so any id above 6 ends up there.
     */
    constructor(fragment: MainFragment): this(0, fragment)
    constructor(fragment: FavouritesListFragment): this(1, fragment)
    constructor(activity: FeedbackActivity): this(2, activity)
    constructor(fragment: DealListFragment): this(3, fragment)
    constructor(fragment: ReservationFragment): this(4, fragment)
    constructor(fragment: ProfileEditFragment): this(5, fragment)
    constructor(fragment: DeleteAccountFragment): this(6, fragment)

    /*
    * Payment Methods
    * */
    constructor(fragment: PurchaseMainFragment): this(7, fragment)

    override fun onChanged(t: Any?) {
        when(classId) {
            0 -> {
                // When the PopularCategory has children, they fill a horizontal list titled with
                // the category name. The strip is made visible even when there are no children,
                // and in that case it keeps whatever title and adapter it already had.
                val category = t as PopularCategory
                val fragment = target as MainFragment
                val popularCategoryView = (fragment.binding as FragmentMainPageBinding).popularCategoryView
                // CategoryNavigator rather than CategoryClickHandler is used, so taps in this
                // strip report no use_main_category event.
                val onCategoryClick = CategoryNavigator(fragment)
                val requestManager = fragment.requestManager
                // Child categories are shown only when there are any
                if (!category.childCategories.isNullOrEmpty()) {
                    (popularCategoryView.viewBinding.txtSortValue as TextView).text = category.title
                    (popularCategoryView.viewBinding.imgCheck as RecyclerView).layoutManager =
                        LinearLayoutManager(popularCategoryView.context, LinearLayoutManager.HORIZONTAL, false)
                    (popularCategoryView.viewBinding.imgCheck as RecyclerView).adapter =
                        CategoryGridRecyclerAdapter(
                            popularCategoryView.context,
                            category.childCategories!!,
                            onCategoryClick,
                            requestManager
                        )
                }
                (fragment.binding as FragmentMainPageBinding).popularCategoryView.setVisibility(true)
            }
            1 -> {
                val favorites = t as List<Deal>?
                val fragment = target as FavouritesListFragment
                // Loading ends on every emission; a null list changes nothing else.
                fragment.setLoading(false)
                favorites?.let { deals ->
                    (fragment.binding as FragmentFavoritesBinding).emptyGroup.setVisibility(deals.isEmpty())
                    (fragment.binding as FragmentFavoritesBinding).listFavorites.setVisibility(deals.isNotEmpty())
                    // When the emitted count equals the adapter's size, the items are replaced and
                    // the whole list is redrawn. Otherwise the adapter is cleared and refilled,
                    // except for an empty list, which leaves the old items in the adapter while
                    // the list is hidden. For example, 3 shown and 3 emitted replaces all three, 3
                    // shown and 5 emitted clears and adds five, and 3 shown and 0 emitted keeps
                    // the three. A null adapter never matches, and the calls then do nothing.
                    val skipUpdate = fragment.adapter?.items?.size == deals.size
                    if (skipUpdate) {
                        fragment.adapter?.items = deals.toMutableList()
                        fragment.adapter?.notifyDataSetChanged()

                    } else {
                        if (deals.isNotEmpty()) {
                            fragment.adapter?.clearItems()
                            fragment.adapter?.addItems(deals)
                        }
                    }
                }
            }
            2 -> {
                val activity = target as FeedbackActivity
                // Prefills name and email from the User; a field whose editText is null is
                // skipped.
                val contact = t as User
                (activity.binding as ActivityFeedbackBinding).editName.editText?.setText(contact.name)
                (activity.binding as ActivityFeedbackBinding).editEmail.editText?.setText(contact.email)
            }
            3 -> {
                // Hands the favourites count straight to the deal list fragment.
                val favouritesCount = t as Int
                val fragment = target as DealListFragment
                fragment.setFavouritesCount(favouritesCount)
            }
            4 -> {
                // True shows the progress bar; false uses GONE, so the bar also gives up its
                // layout space.
                val inProgress = t as Boolean
                val fragment = target as ReservationFragment
                (fragment.binding as FragmentReservationBinding).progressBar.visibility =
                    if (inProgress) View.VISIBLE else View.GONE
            }
            5 -> {
                // Any emission, null included, is handled as a completed bonus activation. The
                // toast is shown, the phone field's click listener is cleared, and the field shows
                // the emitted text.
                val response = t as String?
                val fragment = target as ProfileEditFragment
                fragment.toast(fragment.getString(R.string.bonus_system_activated))
                (fragment.binding as FragmentProfileEditBinding).editProfilePhone.setOnClickListener(null)
                (fragment.binding as FragmentProfileEditBinding).editProfilePhone.editText?.setText(response)
            }
            6 -> {
                // Only true sets the password error; false leaves any earlier error as it was.
                val showFailed = t as Boolean
                val fragment = target as DeleteAccountFragment
                if (showFailed) {
                    (fragment.binding as FragmentProfileDeleteAccountBinding).password
                        .error = fragment.getString(R.string.toast_purchase_failed)
                }
            }
            else -> {
                /*
        * Payment Methods
        * */
                val selectedMethod = t as SelectedPaymentMethod?
                val fragment = target as PurchaseMainFragment

                // Null when no payment method is selected
                val hasPayments = selectedMethod?.let {
                    // hasPayments is true for PrivatPaymentPart, or for WayForPay with a card; it
                    // is false for any other selected method, and null when nothing is selected.
                    val paymentType = selectedMethod.paymentMethod.type
                    paymentType == PaymentType.PrivatPaymentPart ||
                            (paymentType == PaymentType.WayForPay && selectedMethod.card != null)
                }
                // Get a selected payment method type if set
                val paymentType = selectedMethod?.paymentMethod?.type
                // Get selected payment method fragment index
                val crtIndex = (fragment.binding as FragmentPurchaseBinding).paymentMethodTypesPager.currentItem

                // When true, the pay group and its price appear unless the method is
                // PrivatPaymentPart and the pager is not on page 1; for example, PrivatPaymentPart
                // on page 0 hides the button, and on page 1 shows it. When false, for example
                // WayForPay with no card, the button is hidden and performPay is called. When
                // null, the button is only hidden.
                if (hasPayments == true) {
                    // Check if a payment group must be shown
                    if (paymentType != PaymentType.PrivatPaymentPart || crtIndex == 1) {
                        (fragment.binding as FragmentPurchaseBinding).parformPayGroup.visibility = View.VISIBLE
                        (fragment.binding as FragmentPurchaseBinding).toPayPrice.text = fragment
                            .getString(
                                R.string.label_price_template,
                                selectedMethod!!.priceToPay
                            )
                    } else
                        fragment.hidePayButton()
                } else if (hasPayments == false) {
                    // Perform payment
                    fragment.hidePayButton()
                    // This call runs on every emission where hasPayments is false, so repeated
                    // emissions call it again.
                    fragment.viewModel.performPay()
                } else if (hasPayments == null) {
                    // Hide pay button
                    fragment.hidePayButton()
                }
            }
        }
    }
}
