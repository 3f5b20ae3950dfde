/*
 * Implements one LiveData Observer type that serves nine unrelated screens. Each public
 * constructor pairs one screen type with a fixed number, and onChanged switches on that number,
 * casts target and the posted value to the types that branch expects, and updates that screen's
 * views. The branches cover the connectivity banner of BaseActivity and BaseFragment, the loader
 * and error views of several screens, the address picker of SendCommentActivity, the room count of
 * ReservationFragment, and the promo-code state of PurchasePartMethodsFragment. The only state an
 * instance holds is classId and target, so each instance stays bound to one screen.
 */
package ua.drabetor.app.ui.activity

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityNotificationBinding
import ua.drabetor.app.databinding.ActivityRefundBinding
import ua.drabetor.app.databinding.ActivitySearchBinding
import ua.drabetor.app.databinding.ActivitySendReviewBinding
import ua.drabetor.app.databinding.FragmentProductListFilterBinding
import ua.drabetor.app.databinding.FragmentPurchaseCreditBinding
import ua.drabetor.app.databinding.FragmentReservationBinding
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.adapter.CommentAddressesAdapter
import ua.drabetor.app.ui.fragment.BaseFragment
import ua.drabetor.app.ui.fragment.DealListFragment
import ua.drabetor.app.ui.viewmodel.BaseViewModel.ConnectionStates
import ua.drabetor.app.v2.presentation.comments.SendCommentActivity
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.news.NewsActivity
import ua.drabetor.app.v2.presentation.purchase.ClearPromoCodeAction
import ua.drabetor.app.v2.presentation.purchase.LinkClickableSpan
import ua.drabetor.app.v2.presentation.purchase.PurchasePartMethodsFragment
import ua.drabetor.app.v2.presentation.purchase.model.DealPrice

// Observer shared by several screens; classId selects the handler for the target.
class BaseActivityLambda1 private constructor(private val classId: Int, private val target: Any) :
    Observer<Any> {
    /**
     * Branches 1, 2, 3, 4 and 7 cast to non-null types and throw if null is posted. Branches 0, 5,
     * 6 and 8 cast to nullable types and accept null.
     */
    override fun onChanged(o: Any?) {
        when (classId) {
            0 -> {
                // Same banner logic as BaseActivity.initObservers, applied to the target:
                // DISCONNECTED shows the error colour and text, CONNECTING shows the reviving
                // colour and text, and CONNECTED hides the banner.
                val activity = target as BaseActivity<*>
                val mode = o as ConnectionStates?
                if (mode != null) {
                    val view = activity.findViewById<TextView>(R.id.connectivity_error)
                    when (mode) {
                        ConnectionStates.DISCONNECTED -> {
                            view?.setBackgroundColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.connection_error
                                )
                            )
                            view?.setText(R.string.internet_connection_is_not_available)
                            view?.setVisibility(true)
                        }
                        ConnectionStates.CONNECTING -> {
                            view?.setBackgroundColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.connection_reviving
                                )
                            )
                            view?.setText(R.string.internet_connection_connecting)
                            view?.setVisibility(true)
                        }
                        ConnectionStates.CONNECTED -> {
                            view?.setVisibility(false)
                        }
                    }
                } else {
                    Log.w("BaseActivity", "Network live data posted value is null")
                }
            }
            1 -> {
                val activity = target as RefundActivity
                // True shows the refund loader, and false removes it from the layout with GONE.
                val loading = o as Boolean
                (activity.binding as ActivityRefundBinding).loader.setVisibility(if (loading) View.VISIBLE else View.GONE)
            }
            2 -> {
                val activity = target as SearchActivity
                // Any posted value ends loading: the error animation follows the flag, while
                // progress and the keyword list are hidden in both cases.
                val isError = o as Boolean
                (activity.binding as ActivitySearchBinding).errorAnimation.setVisibility(if (isError) View.VISIBLE else View.GONE)
              activity.isLoading = false
              (activity.binding as ActivitySearchBinding).progress.setVisibility(View.GONE)
                (activity.binding as ActivitySearchBinding).keywordRecycler.setVisibility(false)
            }
            3 -> {
                val fragment = target as BaseFragment<*>
                val state = o as ConnectionStates
                // The label update itself is left to the fragment.
                fragment.setConnectionLabel(state)
            }
            4 -> {
                val fragment = target as DealListFragment
                // The flag swaps two views: true shows errorGroup and hides swipeRefreshLayout,
                // and false does the reverse.
                val text = o as Boolean
                (fragment.binding as FragmentProductListFilterBinding).errorGroup.setVisibility(if (text) View.VISIBLE else View.GONE)
                (fragment.binding as FragmentProductListFilterBinding).swipeRefreshLayout.setVisibility(if (!text) View.VISIBLE else View.GONE)
            }
            5 -> {
                val activity = target as SendCommentActivity
                val deal = o as DealDetailed?
                if (deal != null) {
                    // A null or empty address list hides the whole selector container.
                    if (deal.addresses == null || deal.addresses!!.isEmpty()) {
                        (activity.binding as ActivitySendReviewBinding).selectorContainer.setVisibility(
                            View.GONE
                        )
                    } else {
                        val adapter = CommentAddressesAdapter(
                            activity,
                            R.layout.item_address_selector,
                            deal.addresses!!.toMutableList()
                        )
                        // Preselects the first address in the view model before the spinner
                        // listener is attached; the list is known to be non-empty here, so
                        // firstOrNull returns that first entry.
                        activity.viewModel.selectAddress(deal.addresses!!.firstOrNull()?.id)
                        (activity.binding as ActivitySendReviewBinding).addressSelector.setAdapter(
                            adapter
                        )
                        (activity.binding as ActivitySendReviewBinding).addressSelector.setPrompt(activity.getString(R.string.label_select_address))
                        (activity.binding as ActivitySendReviewBinding).addressSelector.setOnItemSelectedListener(
                            SendCommentAddressSelectedListener(activity)
                        )
                    }
                }
            }
            6 -> {
                val fragment = target as ReservationFragment
                // The count is shown as text in roomCount.
                val roomCount = o as Int?
                (fragment.binding as FragmentReservationBinding).roomCount.setText(roomCount.toString())
            }
            7 -> {
                val activity = target as NewsActivity
                val loading = o as Boolean
                (activity.binding as ActivityNotificationBinding).progressBar.setVisibility(if (loading) View.VISIBLE else View.GONE)
            }
            else -> {
                // Reached only by classId 8, the last constructor.
                val fragment = target as PurchasePartMethodsFragment
                val dealPrice = o as DealPrice?

                if (dealPrice != null) {
                    val wasEnabled = fragment.adapter.isEnable
                    // Payment parts can be chosen only when no promo code is applied.
                    val isEnabled = !dealPrice.withPromo
                    // The whole list is redrawn only when that flag flips; otherwise only the
                    // selected row is refreshed below for the new price.
                    if (isEnabled != wasEnabled) {
                        fragment.adapter.isEnable = isEnabled
                        fragment.adapter.notifyDataSetChanged()
                    }
                    fragment.adapter.dealPrice = dealPrice.priceToPay
                    fragment.adapter.notifyItemChanged(fragment.adapter.selectedItemPosition)
                    // Reacts only to two transitions. (true, true) means a promo arrived while
                    // items were still enabled, so the notice is shown. (false, false) means the
                    // promo is gone while items were disabled, so the notice is hidden and an item
                    // is picked again. (true, false) and (false, true) leave the notice as it is.
                    when (Pair(dealPrice.withPromo, wasEnabled)) {
                        Pair(true, true) -> {
                            (fragment.binding as FragmentPurchaseCreditBinding).message.setVisibility(View.VISIBLE)
                            val message = fragment.getString(R.string.purchase_payment_part_with_promo_code)
                            // The resource holds HTML, and each link in it becomes a URLSpan after
                            // parsing.
                            val signSpan = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)

                            // Replace each URL span with a clickable span handled by the fragment
                            val spannable = SpannableStringBuilder(signSpan)
                            // The span array is taken before the loop, so spans can be added and
                            // removed inside it. Each link keeps its range and flags, but tapping
                            // it now runs ClearPromoCodeAction; the URLSpan is removed so the URL
                            // is no longer opened as well.
                            val spans = spannable.getSpans(0, signSpan.length, URLSpan::class.java)
                            for (span in spans) {
                                val start = spannable.getSpanStart(span)
                                val end = spannable.getSpanEnd(span)
                                val flags = spannable.getSpanFlags(span)
                                val clickable = LinkClickableSpan(ClearPromoCodeAction(fragment))
                                spannable.setSpan(clickable, start, end, flags)
                                spannable.removeSpan(span)
                            }


                            (fragment.binding as FragmentPurchaseCreditBinding).message.text = spannable
                            (fragment.binding as FragmentPurchaseCreditBinding).message.movementMethod = LinkMovementMethod.getInstance()
                        }
                        Pair(false, false) -> {
                            (fragment.binding as FragmentPurchaseCreditBinding).message.setVisibility(View.GONE)
                            fragment.adapter.autoSelectItem()
                        }
                    }
                }
            }
        }
    }

    /**
     * Kotlin picks the most specific parameter type at compile time, so the argument's static type
     * at the call site decides which classId an instance gets.
     */
    constructor(activity: BaseActivity<*>) : this(0, activity)
    constructor(activity: RefundActivity) : this(1, activity)
    constructor(activity: SearchActivity) : this(2, activity)
    constructor(fragment: BaseFragment<*>) : this(3, fragment)
    constructor(fragment: DealListFragment) : this(4, fragment)
    constructor(activity: SendCommentActivity) : this(5, activity)
    constructor(fragment: ReservationFragment) : this(6, fragment)
    constructor(activity: NewsActivity) : this(7, activity)
    /**
     * There is no case for 8, so this instance always takes the else branch.
     */
    constructor(fragment: PurchasePartMethodsFragment) : this(8, fragment)
}
