/*
 * Routes observed values from several screens into per-screen UI handlers. Each public constructor
 * binds a fixed classId to its activity or fragment, and onChanged casts both the stored target
 * and the incoming value by that id before calling the matching private handler. The handlers
 * reach directly into the target's binding, view model, prefs and composite disposable, so the
 * screen must have set those up before the observer fires. Rx work started here is added to the
 * target's compositeDisposable, which ties its disposal to that screen. The id also fixes the
 * value type each handler expects, so an observer should only observe data of that type.
 */
package ua.drabetor.app.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxkotlin.addTo
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher
import ua.drabetor.app.R
import ua.drabetor.app.feature.checkout.presentation.CheckoutActivity
import ua.drabetor.app.feature.deals.presentration.model.DealDetailedUI
import ua.drabetor.app.ui.showAuthNeededAlert
import ua.drabetor.app.inflect
import ua.drabetor.app.model.News
import ua.drabetor.app.model.PictureStyles
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.adapter.DealImagesAdapter
import ua.drabetor.app.ui.adapter.DealOptionsAdapter
import ua.drabetor.app.ui.adapter.viewholder.DealListViewHolder
import ua.drabetor.app.ui.fragment.DealListPreviewFragment
import ua.drabetor.app.ui.fragment.MainFragmentShowMoreListener
import ua.drabetor.app.ui.fragment.SubwayFilterFragment
import ua.drabetor.app.ui.views.FilterTopMenuClickListener
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.v2.presentation.base.ErrorMsg
import ua.drabetor.app.v2.presentation.base.LoadErrorMsg
import ua.drabetor.app.v2.presentation.base.PasswordContainWhiteSpace
import ua.drabetor.app.v2.presentation.base.PasswordNotConfirmed
import ua.drabetor.app.v2.presentation.base.PasswordSame
import ua.drabetor.app.v2.presentation.base.PasswordToShort
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.news.NewsActivity
import ua.drabetor.app.v2.presentation.profile.edit.changepassword.ProfileEditChangePasswordFragment
import ua.drabetor.app.v2.presentation.purchase.PurchaseMethodsFragment

// One observer shared by several screens; classId selects which screen's handler runs.
class MainActivityObserver private constructor(
    val classId: Int,
    val target: Any,
) : Observer<Any> {
    /**
     * Each constructor pairs its target type with one id from 0 to 8, and each id has its own
     * handler in onChanged. A new screen needs both a new id here and a matching branch there.
     */
    constructor(activity: DealDetailActivity) : this(1, activity)
    constructor(activity: MainActivity) : this(0, activity)
    constructor(activity: SearchActivity) : this(2, activity)
    constructor(fragment: DealListPreviewFragment) : this(3, fragment)
    constructor(fragment: SubwayFilterFragment) : this(4, fragment)
    constructor(fragment: ReservationFragment) : this(5, fragment)
    constructor(activity: NewsActivity) : this(6, activity)
    constructor(fragment: ProfileEditChangePasswordFragment) : this(7, fragment)
    constructor(fragment: PurchaseMethodsFragment) : this(8, fragment)

    /**
     * The suppression covers the List casts, whose element types cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        // Id 8 is handled by else, so any id not listed also reaches the purchase-methods handler.
        // The casts to non-null types (ids 1 and 6) throw on a null value, while the nullable
        // casts pass null on to the handler.
        when (classId) {
            // The value is ignored here; a change only signals that the main screen should
            // refresh.
            0 -> onMainResumed(target as MainActivity)
            1 -> onDealLoaded(target as DealDetailActivity, o as DealDetailed)
            2 -> onKeywordsLoaded(target as SearchActivity, o as List<Nothing>?)
            3 -> onPreviewDealsLoaded(target as DealListPreviewFragment, o as List<Deal>?)
            4 -> onSubwayCountChanged(target as SubwayFilterFragment, o as Int?)
            5 -> onPhoneLoaded(target as ReservationFragment, o as String?)
            6 -> onNewsLoaded(target as NewsActivity, o as List<News>)
            7 -> onPasswordError(target as ProfileEditChangePasswordFragment, o as ErrorMsg?)
            else -> onPurchaseMethodsLoaded(target as PurchaseMethodsFragment, o as List<Nothing>?)
        }
    }

    /**
     * The loading-screen check runs on every call, but favourites count and news are fetched only
     * when the stored user token is non-empty.
     */
    private fun onMainResumed(activity: MainActivity) {
        activity.viewModel.shouldShowLoadingScreen().addTo(activity.compositeDisposable)
        val token = getTokenByCurrentUser(activity.prefs)
        if (!token.isNullOrEmpty()) {
            activity.viewModel.getFavouritesCount().addTo(activity.compositeDisposable)
            activity.viewModel.getNews().addTo(activity.compositeDisposable)
        }
        // The flag is cleared right after the reload, so later calls do not reload categories
        // again until it is set anew.
        if (activity.prefs.getBoolean("providerChanged")) {
            activity.reloadCategories()
            activity.prefs.set("providerChanged", false)
        }
    }

    /**
     * Fills the deal screen from the loaded deal: it swaps the error group for the content,
     * reports a view event, sets up photos, options, text sections and company details, wires the
     * buy and favourite buttons, then starts the booking-contact and recommendation loads.
     */
    private fun onDealLoaded(activity: DealDetailActivity, detailed: DealDetailed) {
        activity.binding.errorGroup.visibility = View.GONE
        activity.binding.scrollView.visibility = View.VISIBLE

        // The item bundle is nested under "items" with quantity 1, and value repeats the price, so
        // 199.0f is reported as 199.0 in both places.
        val analytics = activity.analytics
        val params = Bundle()
        val item = Bundle()
        val price = detailed.price.toDouble()
        item.putDouble("price", price)
        item.putString("item_id", detailed.id.toString())
        item.putString("item_name", detailed.title)
        item.putDouble("discount", detailed.discountPercentage.toDouble())
        item.putString("item_brand", detailed.merchantTitle)
        item.putLong("quantity", 1L)
        params.putString("currency", "UAH")
        params.putDouble("value", price)
        params.putBundle("items", item)
        analytics.reportEvent("view_item", params)

        // Buy is shown while the finish time is now or later; an equal timestamp still counts as
        // open.
        activity.binding.btnBuy.visibility =
            if (detailed.finishAtMillis >= System.currentTimeMillis()) View.VISIBLE else View.GONE

        val merchantPage = detailed.merchantPage
        if (merchantPage != null) {
            activity.viewModel.loadMerchant(merchantPage.id)
        }
        // The deal is stored before the favourite code below reads activity.deal.
        activity.deal = detailed
        activity.viewModel.addToRecents(detailed).addTo(activity.compositeDisposable)

        val pagerPhotos = activity.binding.pagerPhotos
        // Photo paths use the MAIN_720_X_340 style and keep the order of detailed.pictures.
        val photos = detailed.pictures.map { it.getPath(PictureStyles.MAIN_720_X_340) }
        val adapter = DealImagesAdapter(activity, photos, activity.requestManager)
        adapter.setOnClickListener(DealDetailActivityPhotoClickListener(activity))
        pagerPhotos.adapter = adapter
        detailed.pictures.size
        activity.binding.pagerIndicator.attachToPager(activity.binding.pagerPhotos, ViewPager2Attacher())
        activity.binding.dealHeaderView.setup(detailed)

        val dealOptionsView = activity.binding.dealOptionsView
        val optionListener = DealDetailActivityOptionSelectedListener(activity)
        // Without child deals, a single price block is shown. The full price is struck through and
        // shown only when it is non-zero. A price of 0 shows the free label; any other price is
        // formatted. For example, fullPrice 500 with price 350 gives 500 struck through above 350.
        if (detailed.childDeals.isEmpty()) {
            val noOptionsContainer = dealOptionsView.viewBinding.clearIcon as LinearLayout
            noOptionsContainer.setVisibility(true)
            // Only visibility depends on fullPrice; the text and strike-through below are still
            // set when it is hidden.
            dealOptionsView.viewBinding.error.setVisibility(detailed.fullPrice != 0f)
            val oldPrice = dealOptionsView.viewBinding.error
            val oldPriceTemplate = dealOptionsView.resources.getString(R.string.label_price_template)
            oldPrice.text = String.format(oldPriceTemplate, detailed.fullPrice)
            val struckPrice = dealOptionsView.viewBinding.error
            // The OR adds the strike-through flag and keeps the paint flags already set.
            struckPrice.paintFlags = struckPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            if (detailed.price == 0f) {
                (dealOptionsView.viewBinding.input as TextView).text =
                    dealOptionsView.context.getString(R.string.free)
            } else {
                val priceView = dealOptionsView.viewBinding.input as TextView
                val priceTemplate = dealOptionsView.resources.getString(R.string.label_price_template)
                priceView.text = String.format(priceTemplate, detailed.price)
            }
        } else {
            // With child deals, the options go into a list. The first child is preselected;
            // first() cannot throw, because this branch runs only when childDeals is non-empty.
            val optionsList = dealOptionsView.viewBinding.visibilityIcon as RecyclerView
            optionsList.layoutManager = LinearLayoutManager(dealOptionsView.context)
            val optionsAdapter = DealOptionsAdapter(
                dealOptionsView.context,
                detailed.childDeals,
                detailed.childDealsGroups,
                true,
                optionListener
            )
            optionsAdapter.setSelectedId(detailed.childDeals.first().id)
            (dealOptionsView.viewBinding.visibilityIcon as RecyclerView).adapter = optionsAdapter
            // More than two options adds a button that counts the rest. For example, 5 child deals
            // give hiddenCount 3, and the template gets 3 together with the inflect result of 3
            // over the three option strings.
            if (detailed.childDeals.size > 2) {
                val showButton = dealOptionsView.viewBinding.fieldContainer as Button
                showButton.setVisibility(true)
                val moreButton = dealOptionsView.viewBinding.fieldContainer as Button
                val moreTemplate = dealOptionsView.context.getString(R.string.more)
                val hiddenCount = detailed.childDeals.size - 2
                val forms = arrayOf(
                    dealOptionsView.context.getString(R.string.option_one),
                    dealOptionsView.context.getString(R.string.option_below_5),
                    dealOptionsView.context.getString(R.string.option_over_5),
                )
                moreButton.text = String.format(moreTemplate, hiddenCount, (detailed.childDeals.size - 2).inflect(forms))
                (dealOptionsView.viewBinding.fieldContainer as Button)
                    .setOnClickListener(MainFragmentShowMoreListener(dealOptionsView, detailed, optionsAdapter))
            }
        }

        // The description section is always set up, but the sections below appear only when
        // displayedFields names their key.
        activity.binding.dropDownDescriptionView.setup(
            activity.getString(R.string.deal_desc),
            detailed.newDescription,
            true,
            detailed.turnOnReservation
        )
        if (detailed.displayedFields.contains("service_description")) {
            activity.binding.dropDownServiceDescriptionView.setup(
                activity.getString(R.string.deal_service_desc),
                detailed.serviceDescription
            )
        }
        // This section needs both the listed key and non-empty text; the !! below relies on that
        // check.
        if (detailed.displayedFields.contains("coupon_cost_included")) {
            if (!detailed.couponCostIncluded.isNullOrEmpty()) {
                activity.binding.dropDownCostIncluded.setup(
                    activity.getString(R.string.what_included_in_price),
                    detailed.couponCostIncluded!!,
                    true
                )
            }
        }
        if (detailed.displayedFields.contains("coupon_additional_charges")) {
            activity.binding.dropDownCouponAdditionalCharges.setup(
                activity.getString(R.string.additional_charging),
                detailed.couponAdditionalCharges
            )
        }
        // Feature and terms exclude each other: when "feature" is listed, the terms section is
        // skipped even if its key is listed too.
        if (detailed.displayedFields.contains("feature")) {
            activity.binding.dropDownFeatureView.setup(
                activity.getString(R.string.special_features),
                detailed.feature
            )
        } else if (detailed.displayedFields.contains("coupon_how_to_use_certificate_correctly")) {
            val builder = StringBuilder()
            // Only the presence of refund_text matters. It adds the fixed refund string resource
            // and a newline before the how-to-use text, not the field's own content.
            if (detailed.refund_text != null) {
                builder.append(activity.getString(R.string.refund_text))
                builder.append("\n")
            }
            builder.append(detailed.howToUseCertificateCorrectly)
            activity.binding.dropDownTerms.setup(
                activity.getString(R.string.how_to_use_certificate),
                builder.toString()
            )
        }
        activity.binding.companyDetails.setup(
            detailed,
            false,
            supportFragmentManager = activity.supportFragmentManager
        )
        // Once laid out, the buy button starts the buy flow of this deal: sign-in when signed
        // out, otherwise checkout of the selected option.
        activity.binding.btnBuy.post {
            // The token and selectedChildId are read when the button is clicked, so a later
            // sign-in or a different option choice takes effect without reloading the deal.
            activity.binding.btnBuy.setOnClickListener {
                if (getTokenByCurrentUser(activity.prefs).isNullOrEmpty()) {
                    activity.showAuthNeededAlert(R.string.message_authorize_before_buying)
                } else {
                    CheckoutActivity.launch(activity, activity.selectedChildId, DealDetailedUI(detailed))
                }
            }
        }

        // A positive favouriteId marks the deal as a favourite, and a null deal or id counts as 0.
        // This only sets the flag to true; it never resets it to false. The !! below relies on
        // deal being assigned earlier in this method.
        if ((activity.deal?.favouriteId ?: 0) > 0) {
            activity.deal?.isFavourite = true
        }
        activity.setFavouriteIcon(activity.deal!!.isFavourite)
        activity.binding.icFavorite.setOnClickListener(FilterTopMenuClickListener(activity))

        // Booking contacts are fetched only when reservation is on, and the reservation
        // container's visibility follows the same flag.
        if (detailed.turnOnReservation) {
            activity.viewModel.getBookingContacts().addTo(activity.compositeDisposable)
        }
        activity.binding.companyDetails.setReservationContainerVisibility(detailed.turnOnReservation)
        activity.viewModel.getRecommendations(detailed.breadcrumbCategoryId).addTo(activity.compositeDisposable)
        // Auto-swiping is attached last, after the pager already holds the photo adapter.
        activity.autoSwiper.attach(activity.binding.pagerPhotos, 5000L)
    }

    /**
     * A null or empty list shows the search animation and the empty text. The adapter's items are
     * replaced as a whole, and notifyDataSetChanged redraws every row.
     */
    private fun onKeywordsLoaded(activity: SearchActivity, list: List<Nothing>?) {
        activity.binding.searchAnimation.visibility =
            if (list?.isEmpty() ?: true) View.VISIBLE else View.GONE
        activity.binding.emptyText.visibility =
            if (list?.isEmpty() ?: true) View.VISIBLE else View.GONE
        val keywordAdapter = activity.keywordAdapter
        if (keywordAdapter != null) {
            keywordAdapter.items.clear()
            // A null list leaves the adapter empty, matching the checks above that treat null as
            // empty.
            keywordAdapter.items.addAll(list.orEmpty())
            keywordAdapter.notifyDataSetChanged()
        }
        // Keyword mode is switched on only when the screen is not searching by keyword; otherwise
        // the current mode and visibility stay as they are.
        if (!activity.isSearchByKeyword) {
            activity.SCREEN_MODE = SearchActivity.SearchScreenModes.KEYWORDS
            activity.updateVisibility()
        }
    }

    /**
     * A null or empty list changes nothing, so the preview keeps whatever visibility it had. The
     * fragment must be hosted by MainActivity, because both holders cast its activity to that
     * type.
     */
    private fun onPreviewDealsLoaded(fragment: DealListPreviewFragment, list: List<Deal>?) {
        if (list != null && list.isNotEmpty()) {
            fragment.binding.root.setVisibility(true)
            val filterType = fragment.filterType
            if (filterType != null) {
                (fragment.binding.header.imgCheck as TextView).setText(filterType.titleRes)
            }
            val subtitleType = fragment.filterType
            if (subtitleType != null) {
                (fragment.binding.header.divider as TextView).setText(subtitleType.subtitleRes)
            }
            // The first holder always gets list[0]. The second is hidden when only one deal
            // arrives, and it gets list[1] otherwise.
            val first = DealListViewHolder(fragment.binding.dealView1)
            first.setup(list[0])
            first.favouriteChangeChanged = fragment.activity as MainActivity
            val second = DealListViewHolder(fragment.binding.dealView2)
            second.favouriteChangeChanged = fragment.activity as MainActivity
            second.itemView.visibility = if (list.size > 1) View.VISIBLE else View.GONE
            if (list.size > 1) {
                second.setup(list[1])
            }
        }
    }

    private fun onSubwayCountChanged(fragment: SubwayFilterFragment, count: Int?) {
        // The count is shown as text, so a null count becomes the text "null".
        fragment.setToolbarText(count.toString())
    }

    private fun onPhoneLoaded(fragment: ReservationFragment, phone: String?) {
        // A null phone fills the field with an empty string.
        fragment.setInputData(fragment.binding.profilePhone.editText, phone ?: "")
    }

    /**
     * The empty label shows only for an empty list. Read-all shows when any item's viewed flag is
     * not true, which includes null, so an unset flag counts as unread.
     */
    private fun onNewsLoaded(activity: NewsActivity, list: List<News>) {
        activity.adapter.submitList(list)
        activity.binding.titleAboutEmptyComments.visibility =
            if (list.isEmpty()) View.VISIBLE else View.GONE
        val hasUnread = list.isNotEmpty() && list.any { it.viewed != true }
        activity.binding.readAll.visibility = if (hasUnread) View.VISIBLE else View.GONE
    }

    /**
     * Each password error puts its message on one field and clears the other of new and confirm. A
     * LoadErrorMsg sets the old-password error and clears confirm, but leaves the new-password
     * error as it was; a blank message changes nothing. Null or any other type clears new and
     * confirm, and leaves the old-password error untouched.
     */
    private fun onPasswordError(fragment: ProfileEditChangePasswordFragment, msg: ErrorMsg?) {
        when (msg) {
            is PasswordNotConfirmed -> {
                fragment.binding.confirmPassword.error = fragment.getString(msg.msgRes)
                fragment.binding.newPassword.error = null
            }
            is PasswordSame -> {
                fragment.binding.newPassword.error = fragment.getString(msg.msgRes)
                fragment.binding.confirmPassword.error = null
            }
            is PasswordToShort -> {
                fragment.binding.newPassword.error = fragment.getString(msg.msgRes)
                fragment.binding.confirmPassword.error = null
            }
            is PasswordContainWhiteSpace -> {
                fragment.binding.newPassword.error = fragment.getString(msg.msgRes)
                fragment.binding.confirmPassword.error = null
            }
            is LoadErrorMsg -> {
                if (!msg.msg.isNullOrBlank()) {
                    fragment.binding.oldPassword.error = msg.msg
                    fragment.binding.confirmPassword.error = null
                }
            }
            else -> {
                fragment.binding.confirmPassword.error = null
                fragment.binding.newPassword.error = null
            }
        }
    }

    /**
     * A null list is ignored, so the adapter keeps the items it had.
     */
    private fun onPurchaseMethodsLoaded(fragment: PurchaseMethodsFragment, list: List<Nothing>?) {
        if (list != null) {
            fragment.adapter.submitList(list)
        }
    }
}
