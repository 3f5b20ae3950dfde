/*
 * Implements a second LiveData Observer type built the same way: eight constructors tie a screen
 * type to a number from 0 to 7, and onChanged switches on that number, casts target and the value,
 * and updates the screen. It shows error strings as toasts for BaseActivity and BaseFragment,
 * applies a page of search results to SearchActivity and its list and map fragments, and rebuilds
 * the NavigationDrawerFragment category tree. It also sets the children count of
 * ReservationFragment, routes a tapped news banner, closes the password-change screen on success,
 * and merges an updated payment method into the PurchaseMethodsFragment adapter. An instance holds
 * nothing but classId and target.
 */
package ua.drabetor.app.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.collection.LongSparseArray
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivitySearchBinding
import ua.drabetor.app.databinding.FragmentNavigationDrawerBinding
import ua.drabetor.app.databinding.FragmentReservationBinding
import ua.drabetor.app.model.BasePagedResponse
import ua.drabetor.app.model.News
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.category.getChildsForCategories
import ua.drabetor.app.model.category.getRootCategories
import ua.drabetor.app.model.category.mapForDrawer
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.setVisibility
import ua.drabetor.app.toast
import ua.drabetor.app.ui.activity.SearchActivity.SearchScreenModes
import ua.drabetor.app.ui.fragment.BaseFragment
import ua.drabetor.app.ui.fragment.NavigationDrawerFragment
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.news.NewsActivity
import ua.drabetor.app.v2.presentation.profile.edit.changepassword.ProfileEditChangePasswordFragment
import ua.drabetor.app.v2.presentation.purchase.PaymentMethodWithCards
import ua.drabetor.app.v2.presentation.purchase.PurchaseMethodsFragment

// Observer shared by several screens; classId selects the handler for the target.
class BaseActivityLambda2 private constructor(private val classId: Int, private val target: Any) :
    Observer<Any> {
    override fun onChanged(o: Any?) {
        when (classId) {
            0 -> {
                val activity = target as BaseActivity<*>
                // Null or blank text is written to the log instead of being shown as a toast.
                val text = o as String?
                if (!text.isNullOrBlank()) {
                    activity.toast(text)
                } else {
                    Log.w("BaseActivity", "Error live data posted value is null")
                }
            }
            1 -> {
                val activity = target as SearchActivity
                // Only the first response of the pair is read.
                val data = (o as Pair<BasePagedResponse<Deal>, BasePagedResponse<Deal>?>)
                // The search event is sent only when the response has a total, and the term is
                // empty when dealFilter.q is null.
                data.first.totalFound?.let {
                    with(activity.analytics) {
                        reportEvent(
                            "search",
                            bundleOf("search_term" to (activity.dealFilter.q ?: ""))
                        )
                    }
                }
                // A null total counts as having results. For example, totalFound 0 shows the
                // no-results animation and empty text and hides the panel, while 37 hides them and
                // fills the panel message with the typed query and 37.
                val noResult = data.first.totalFound == 0
                (activity.binding as ActivitySearchBinding).searchAnimation.setVisibility(if (noResult) View.VISIBLE else View.GONE)
                (activity.binding as ActivitySearchBinding).emptyText.setVisibility(if (noResult) View.VISIBLE else View.GONE)
                if (noResult) {
                    (activity.binding as ActivitySearchBinding).searchAnimation.setAnimation(R.raw.no_search_results)
                    (activity.binding as ActivitySearchBinding).searchAnimation.playAnimation()
                    (activity.binding as ActivitySearchBinding).searchResultPanel.setVisibility(false)
                } else {
                    activity.analytics.reportEvent("visit_search_result")
                    (activity.binding as ActivitySearchBinding).searchResultPanel.setVisibility(true)
                    (activity.binding as ActivitySearchBinding).searchListMessage.text =
                        String.format(
                            activity.resources.getString(R.string.label_search_search_result_panel),
                            (activity.binding as ActivitySearchBinding).searchInput.text.toString(),
                            data.first.totalFound
                        )
                }
                // Each page is appended to both the list and the map fragment, and the all-loaded
                // flag is copied to the list fragment and the activity.
                activity.dealListFragment?.adapter?.addItems(data.first.result)
                activity.dealListFragment?.allDataLoaded = data.first.allDataLoaded
                activity.allDataLoaded = data.first.allDataLoaded
                activity.dealMapFragment?.addItems(data.first.result)
                // A result arriving in keyword mode switches the screen to the list view.
                if (activity.SCREEN_MODE == SearchScreenModes.KEYWORDS) {
                    activity.SCREEN_MODE = SearchScreenModes.LIST
                    activity.updateVisibility()
                }
                (activity.binding as ActivitySearchBinding).progress.setVisibility(false)
                activity.isLoading = false
                // In map mode, every arriving page requests the next one until allDataLoaded is
                // set, so the map receives all pages; in other modes no further page is requested
                // here.
                if (!activity.allDataLoaded && activity.SCREEN_MODE == SearchScreenModes.MAP) {
                    activity.loadMore()
                }
            }
            2 -> {
                val fragment = target as BaseFragment<*>
                val s = o as String?
                if (s != null) {
                    // A detached fragment has no context, and the message is then dropped.
                    if (fragment.context != null) {
                        (fragment.context as Context).toast(s)
                    }
                }
            }
            3 -> {
                val fragment = target as NavigationDrawerFragment
                // A null or empty list leaves the drawer untouched.
                val categories = o as MutableList<Category>?
                if (!categories.isNullOrEmpty()) {
                    // Drawer state is reset before rebuilding, so old subcategories and expansion
                    // do not carry over.
                    fragment.rootCategories = emptyList()
                    fragment.subCategories = LongSparseArray(10)
                    fragment.expandedCategoryId = 0
                    fragment.expandedCategoryPos = -1
                    // At least two categories are needed, because the drawer list below uses
                    // subList(0, 2), which throws IndexOutOfBoundsException for a single element.
                    if (categories.isNotEmpty()) {
                        // The host must be a MainActivity, or this cast throws. The main fragment
                        // is asked to load categories only when it is added under the
                        // "MainFragment" tag and is not detached. Any exception from that request
                        // is caught and dropped, so drawer setup goes on.
                        val taggedMainFragment = (fragment.activity as MainActivity).supportFragmentManager
                            .findFragmentByTag("MainFragment")
                        if (taggedMainFragment != null && taggedMainFragment.isAdded && ((fragment.activity as MainActivity).mainFragment != null) && ((fragment.activity as MainActivity).mainFragment?.isDetached == false)) {
                            try {
                                (fragment.activity as MainActivity).mainFragment?.requestCategories()
                            } catch (e: Exception) {
                            }
                        }
                        (fragment.binding as FragmentNavigationDrawerBinding).navigationView.setVisibility(
                            true
                        )
                        (fragment.binding as FragmentNavigationDrawerBinding).drawerProgress.setVisibility(
                            false
                        )
                        // The first two entries are kept as they are, the rest is reduced to root categories
                        fragment.rootCategories =
                            (categories.subList(
                                    0,
                                    2
                                ) + categories.subList(2, categories.size).toList().getRootCategories()).mapForDrawer()
                        // Children for the new drawer entries are derived from the full incoming
                        // list, not only from the reduced roots.
                        fragment.subCategories =
                            fragment.rootCategories.getChildsForCategories(
                                categories,
                                fragment.context
                            )
                        // Builds the drawer adapter with the fragment's own category click and
                        // expand handlers and sets it on the navigation view.
                        fragment.setupListWithCategories(fragment.rootCategories)
                        // Forces a full redraw of the drawer adapter once the new lists are in
                        // place.
                        fragment.drawerAdapter.notifyDataSetChanged()
                    }
                }
            }
            4 -> {
                val fragment = target as ReservationFragment
                // The guest count is shown as text in childCount.
                val guestsCount = o as Int?
                (fragment.binding as FragmentReservationBinding).childCount.setText(guestsCount.toString())
            }
            5 -> {
                val activity = target as NewsActivity
                val banner: Pair<News, Boolean>? = o as Pair<News, Boolean>?
                if (banner != null && banner.second) {
                    val news = banner.first
                    if (news.dealId != 0L) {
                        val dealId = news.dealId
                        activity.analytics.reportEvent(
                            "select_content",
                            bundleOf(
                                "content_type" to "product",
                                "item_id" to dealId.toString()
                            )
                        )
                        activity.startActivity(
                            Intent(
                                activity,
                                DealDetailActivity::class.java
                            ).putExtra("dealId", dealId)
                        )
                    } else if (news.categoryId != 0L) {
                        val categoryId = news.categoryId
                        activity.analytics.reportEvent(
                            "select_content",
                            bundleOf(
                                "content_type" to "category",
                                "item_id" to categoryId.toString()
                            )
                        )
                        // With CLEAR_TOP, an existing MainActivity in the task is brought to the
                        // top, the activities above it are finished, and the intent carrying
                        // categoryId is delivered to it.
                        activity.startActivity(
                            Intent(
                                activity,
                                MainActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("categoryId", categoryId)
                        )
                    } else if (news.body.isNotBlank()) {
                        activity.startActivity(
                            Intent(
                                activity,
                                NewsDetailActivity::class.java
                            ).putExtra("data", news.body)
                        )
                    }
                }
            }
            6 -> {
                val fragment = target as ProfileEditChangePasswordFragment
                // A null value makes !! throw; only true leaves the screen.
                val value = (o as Boolean?)!!
                if (value) {
                    fragment.requireActivity().onBackPressed()
                }
            }
            else -> {
                // Reached only by classId 7, the last constructor.
                val fragment = target as PurchaseMethodsFragment
                val methodWithCards = o as PaymentMethodWithCards?
                if (methodWithCards != null) {
                    // The method is inserted or replaced in the adapter's own list by method id;
                    // -1 from indexOfFirst means it is new and is appended.
                    var adapterPosition = fragment.adapter.paymentMethodsWithCards.indexOfFirst { it.method.id == methodWithCards.method.id }
                    // Looked up separately because the displayed currentList and
                    // paymentMethodsWithCards are distinct lists.
                    var itemPosition = fragment.adapter.currentList.indexOfFirst { it.id == methodWithCards.method.id }
                    if (adapterPosition == -1) {
                        fragment.adapter.paymentMethodsWithCards.add(methodWithCards)
                    } else {
                        fragment.adapter.paymentMethodsWithCards[adapterPosition] = methodWithCards
                    }
                    // The selection is switched to the new object when it has the same id, so it
                    // no longer points to the replaced one.
                    if (fragment.adapter.selectedMethodWithCards?.method?.id == methodWithCards.method.id) {
                        fragment.adapter.selectedMethodWithCards = methodWithCards
                    }
                    // Passing the object as a payload lets the adapter rebind that row partially
                    // instead of fully.
                    fragment.adapter.notifyItemChanged(itemPosition, methodWithCards)
                }
            }
        }
    }

    /**
     * As in BaseActivityLambda1, the most specific constructor for the argument's static type
     * decides the classId.
     */
    constructor(activity: BaseActivity<*>) : this(0, activity)
    constructor(activity: SearchActivity) : this(1, activity)
    constructor(fragment: BaseFragment<*>) : this(2, fragment)
    constructor(fragment: NavigationDrawerFragment) : this(3, fragment)
    constructor(fragment: ReservationFragment) : this(4, fragment)
    constructor(activity: NewsActivity) : this(5, activity)
    constructor(fragment: ProfileEditChangePasswordFragment) : this(6, fragment)
    constructor(fragment: PurchaseMethodsFragment) : this(7, fragment)
}
