/*
 * Shows one deal's detail screen. onCreate reads the deal id from the launching intent and asks
 * the view model to load the deal and its comments, and each LiveData observer then fills its own
 * part of the layout. The deal observer keeps the deal, wires the favourite, option and buy
 * controls, and only then starts the startup-info, recommendations and merchant loads, so those
 * blocks fill after a deal arrives. selectedChildId is written by the option view and the
 * options-screen result, and read by the buy button. onResume starts the countdown timer and photo
 * auto-swipe and onPause stops them; share and image viewing return through result launchers.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.common.orDefault
import ua.drabetor.app.databinding.ActivityProductDetailBinding
import ua.drabetor.app.feature.checkout.presentation.CheckoutActivity
import ua.drabetor.app.feature.deals.presentration.model.DealDetailedUI
import ua.drabetor.app.inflect
import ua.drabetor.app.model.PictureStyles
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.adapter.DealCommentsAdapter
import ua.drabetor.app.ui.adapter.PhonesListAdapter
import ua.drabetor.app.ui.adapter.RecommendationsListAdapter
import ua.drabetor.app.ui.showAuthNeededAlert
import ua.drabetor.app.ui.viewmodel.DealDetailViewModel
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.v2.presentation.base.AutoSwiper
import ua.drabetor.app.v2.presentation.comments.SendCommentActivity
import java.util.concurrent.TimeUnit

class DealDetailActivity :
    Hilt_DealDetailActivity<ActivityProductDetailBinding>() {

    /**
     * Set in onCreateOptionsMenu and null before the menu exists, hence the safe calls; the share
     * handler disables it and shareActivityLauncher's callback enables it again.
     */
    var shareButton: MenuItem? = null
    /**
     * Latest deal from dealLiveData, null until the first load, so image viewing and sharing read
     * it through safe calls; the favourite callback edits this same object.
     */
    var deal: DealDetailed? = null
    /**
     * Stays 0 until an option is picked, and the buy button passes it unchanged to checkout. The
     * option view listener and onActivityResult both write it, and the later write wins.
     */
    var selectedChildId: Long = 0
    /**
     * True from onResume to onPause; the share handler also sets it to true just before reading
     * it.
     */
    var isActivityRunning: Boolean = false

    /**
     * Built on first access of viewModel, using a factory resolved from Kodein.
     */
    private val viewModelInstance: DealDetailViewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance()
        ).get(DealDetailViewModel::class.java)
    }

    val autoSwiper: AutoSwiper by instance()

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. The result itself is ignored; returning from the chooser only
     * re-enables the share item.
     */
    val shareActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            shareButton?.isEnabled = true
        }
    /**
     * Moves the pager to the photo the image screen reports. A missing result or missing extra
     * gives 0, so the pager goes back to the first photo, e.g. a report of 3 shows the fourth
     * photo.
     */
    val imageDetailActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val pos = result.data?.getIntExtra("photoIndex", 0) ?: 0
            binding.pagerPhotos.currentItem = pos
        }

    /**
     * Every viewModel use goes through the lazy instance above.
     */
    override val viewModel get() = viewModelInstance

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivityProductDetailBinding.inflate(layoutInflater)

    /**
     * Only the pair 9 and 10 is handled; other results are ignored. A missing "selectedOption"
     * extra stores 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A deal option was picked on the options screen
        if (requestCode == 9 && resultCode == 10) {
            selectedChildId = data!!.getLongExtra("selectedOption", 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarLogoVisibility(true)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing "dealId" extra loads deal 0; the same default is used for comments, the retry
        // and the comment screen.
        viewModel.loadDeal(intent.getLongExtra("dealId", 0))
        viewModel.loadComments(intent.getLongExtra("dealId", 0), 1, 1)
        // Retry shows the content again at once; if the reload fails too, dealErrorLiveData hides
        // it again.
        binding.errorText.setOnClickListener {
            viewModel.loadDeal(intent.getLongExtra("dealId", 0))
            binding.scrollView.visibility = View.VISIBLE
            binding.errorGroup.visibility = View.GONE
        }
    }

    override fun initObservers() {
        super.initObservers()

        // true shows the error group over the content. The buy button is hidden on every emission,
        // false included, and nothing in this file shows it again.
        viewModel.dealErrorLiveData.observe(this, {
            binding.errorGroup.isVisible = it
            binding.scrollView.isVisible = !it
            if (binding.btnBuy.isVisible) {
                binding.btnBuy.isVisible = false
            }
        })

        viewModel.dealLiveData.observe(this, { deal ->
            this.deal = deal
            binding.dealHeaderView.setup(deal)
            with(binding) {
                setFavouriteIcon(deal.isFavourite)
                icFavorite.setOnClickListener { switchFavouriteState() }
                // A null terms list hides the section through the elvis branch.
                deal.terms?.let { terms ->
                    dropDownTerms.setVisibility(terms.isNotEmpty())
                    // Only the label is lowercased before the check. A null merchantTitle becomes
                    // "", which every string contains, so the bare label is used. A merchant name
                    // not found in the label is appended after a space.
                    dropDownTerms.title =
                        if (dropDownTerms.context.getString(R.string.label_terms_of_get)
                                .lowercase().contains(deal.merchantTitle ?: "")
                        )
                            getString(R.string.label_terms_of_get)
                        else getString(R.string.label_terms_of_get) + " " + deal.merchantTitle.toString()
                    dropDownTerms.setDescriptionText(terms)
                } ?: dropDownTerms.setVisibility(false)

                dropDownDescriptionView.setVisibility(!deal.description.isNullOrEmpty())
                dropDownDescriptionView.setDescriptionText(deal.description)
                dropDownDescriptionView.title = dropDownDescriptionView.context.getString(R.string.group_title_description)

                // The next two sections show only for this type and only when their text is
                // non-empty.
                val isService = deal.type == "1"
                dropDownServiceDescriptionView.setVisibility((isService && !deal.paymentIncludes.isNullOrEmpty()))
                dropDownServiceDescriptionView.setDescriptionText(deal.paymentIncludes.orEmpty())
                dropDownServiceDescriptionView.title = dropDownServiceDescriptionView.context.getString(R.string.group_title_description)

                dropDownCostIncluded.setVisibility(isService && !deal.featuresOfUse.isNullOrEmpty())
                dropDownCostIncluded.setDescriptionText(deal.featuresOfUse.orEmpty())
                dropDownCostIncluded.title = dropDownServiceDescriptionView.context.getString(R.string.use_features)

                // Shown by the hasFeatures flag alone and fills with the same featuresOfUse text
                // as the cost section.
                dropDownFeatureView.setVisibility(deal.hasFeatures)
                dropDownFeatureView.setDescriptionText(deal.featuresOfUse.orEmpty())
                dropDownFeatureView.title = dropDownServiceDescriptionView.context.getString(R.string.feature_deal_title)

                // Visible exactly when paymentIncludes is null or empty, regardless of deal type.
                dropDownCouponAdditionalCharges.setVisibility(deal.paymentIncludes.isNullOrEmpty())
                dropDownCouponAdditionalCharges.title = getString(R.string.use_features)
                dropDownCouponAdditionalCharges.setDescriptionText(deal.featuresOfUse.orEmpty())

                // Last-minute deals show the countdown text instead of the option picker; the
                // listener below is attached in both cases.
                if (deal.lastMinuteDeal) {
                    txtEndTime.setVisibility(true)

                    dealOptionsView.setVisibility(false)
                } else {
                    txtEndTime.setVisibility(false)

                    dealOptionsView.setVisibility(true)
                }
                dealOptionsView.setUpDealOptionListener(deal) { childId ->
                    selectedChildId = childId
                }
                // The token is read at tap time, so signing in after the screen opened is
                // honoured.
                btnBuy.setOnClickListener {
                    if (prefs.getTokenByCurrentUser().isNullOrEmpty()) {
                        showAuthNeededAlert(
                            R.string.message_authorize_before_buying
                        )
                    } else {
                        CheckoutActivity.launch(
                            this@DealDetailActivity,
                            selectedChildId,
                            DealDetailedUI(deal)
                        )
                    }
                }
            }
            // Runs on every deal emission, so a retry triggers these loads again. merchantId must
            // be non-null here or the !! throws.
            viewModel.loadStartupInfo()
            viewModel.loadRecommendations(deal.merchantId!!)
            viewModel.loadMerchantDetails(deal.merchantId)
        })
        viewModel.dealLiveData.observe(this, MainActivityObserver(this))

        // setUpMerchantDetails runs in lifecycleScope, which is cancelled when the activity is
        // destroyed.
        viewModel.merchantLiveData.observe(this, { merchant ->
            lifecycleScope.launch {
                binding.companyDetails.setUpMerchantDetails(merchant)
            }
        })

        // A null contact list becomes an empty one. The list adapter and setUpBookingContacts
        // receive the same list, and each emission replaces the adapter.
        viewModel.startupInfoLiveData.observe(this, { startupInfo ->
            with(binding.companyDetails) {
                viewBinding.reservationPhonesList.layoutManager = LinearLayoutManager(context)
                val adapter = PhonesListAdapter(context, this@DealDetailActivity.requestManager)
                adapter.addItems(startupInfo.hotelBookingContacts ?: emptyList())
                viewBinding.reservationPhonesList.adapter = adapter
            }
            binding.companyDetails.setUpBookingContacts(startupInfo.hotelBookingContacts ?: emptyList())
        })

        // Each emission makes the section visible and replaces its adapter with a new one holding
        // only the latest recommendations.
        viewModel.recommendationsLiveData.observe(this, { recommendations ->
            with(binding.recommendationsView) {
                setVisibility(true)
                title = context.getString(R.string.youll_be_intrested)
                (viewBinding.txtSortValue as RecyclerView).layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val adapter = RecommendationsListAdapter(context!!, this@DealDetailActivity.requestManager)
                adapter.addItems(recommendations)
                (viewBinding.txtSortValue as RecyclerView).adapter = adapter
                // Opened by the first result; a later one (two loads fill this block) keeps it open.
                if (!isExpanded) switchOpenCloseState()
            }
        })

        viewModel.commentLiveData.observe(this, { response ->
            with(binding.dropDownReviewView) {
                val comments = response.result
                // A null total is treated as 0, which selects the no-comments text below.
                val total = response.total ?: 0

                // The token is checked when the button is tapped, not when the comments arrive.
                val onCommentClicked = {
                    val token = prefs.getTokenByCurrentUser()
                    if (token.isNullOrEmpty()) showAuthNeededAlert(
                        R.string.message_login_to_send_comments
                    )
                    else {
                        val sendCommentIntent = Intent(
                            this@DealDetailActivity,
                            SendCommentActivity::class.java
                        )
                        sendCommentIntent.putExtra("dealId", intent.getLongExtra("dealId", 0))
                        startActivity(sendCommentIntent)
                    }
                }

                title = context.getString(R.string.reviews_and_questions)
                (viewBinding.progress as View).setVisibility(false)
                (viewBinding.btnReviewSend as View).setOnClickListener { onCommentClicked() }
                // For example, a total of 1 hides the "more" link, while a total of 6 shows 5 with
                // a noun form that inflect picks from the three review strings, colours the link
                // and makes it open the full list.
                if (total != 0) {
                    if (total == 1) {
                        viewBinding?.txtMoreReviews?.setVisibility(false)
                    } else {
                        viewBinding?.txtMoreReviews?.text = String.format(
                            context.getString(R.string.more),
                            total - 1,
                            (total - 1).inflect(arrayOf(
                                context.getString(R.string.review_one),
                                context.getString(R.string.review_below_5),
                                context.getString(R.string.review_over_5)
                            ))
                        )
                        viewBinding?.txtMoreReviews?.setTextColor(
                            ContextCompat.getColor(context, DrabetorApplication.getProviderColor())
                        )
                        setOnMoreReviewsClickListener(comments, total)
                    }
                } else {
                    viewBinding?.txtMoreReviews?.text = resources.getString(R.string.label_no_comments)
                }
                // With a total of 0 no adapter is attached, so the list keeps whatever it had
                // before.
                if (total > 0) {
                    (viewBinding.reviewContainer as RecyclerView).layoutManager = LinearLayoutManager(context)
                    val adapter = DealCommentsAdapter(context, this@DealDetailActivity.requestManager)
                    adapter.items.addAll(comments)
                    (viewBinding.reviewContainer as RecyclerView).adapter = adapter
                }
                // Called on every emission with no isExpanded check, unlike the recommendations
                // block.
                switchOpenCloseState()
            }
        })
    }

    /**
     * Sends two parallel arrays, 720x340 images and default previews, in the same order as
     * deal.pictures. With a null deal both extras are null. The chosen index comes back through
     * imageDetailActivityLauncher.
     */
    fun openImageDetails(photoIndex: Int) {
        val imageIntent = Intent(this, ImageDetailsActivity::class.java)
        imageIntent.putExtra(
            "images",
            deal?.pictures?.map { it.getPath(PictureStyles.MAIN_720_X_340) }?.toTypedArray()
        )
        imageIntent.putExtra(
            "imagePreviews",
            deal?.pictures?.map { it.getPath() }?.toTypedArray()
        )
        imageIntent.putExtra("photoIndex", photoIndex)
        imageDetailActivityLauncher.launch(imageIntent)
    }

    /**
     * A favouriteId above 0 marks the deal as a favourite; 0 or below clears it. The id is stored
     * on the deal, and the icon is updated from the same test.
     */
    fun switchFavouriteState() {
        viewModel.switchFavouriteState(deal) { favouriteId ->
            deal?.isFavourite = favouriteId > 0
            deal?.favouriteId = favouriteId
            setFavouriteIcon(favouriteId > 0)
        }
    }

    /**
     * Drops pending timer callbacks and the listener so the countdown stops updating off screen.
     * onResume calls setUpTimer and then setTimer to install them again.
     */
    override fun onPause() {
        super.onPause()
        isActivityRunning = false
        viewModel.timerUtils.let {
            it.timerHandler?.removeCallbacksAndMessages(null)
            it.onTimeChangedListener = null
            it.timerHandler = null
        }
        // The swiper's callbacks are cleared only when the pager has an adapter, matching the
        // check in onResume.
        if (binding.pagerPhotos.adapter != null) {
            autoSwiper.pageSwiper.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        isActivityRunning = true
        viewModel.setUpTimer(this)
        setTimer()
        if (binding.pagerPhotos.adapter != null) {
            // Swipes every 5 seconds (5,000 ms), and only once the pager has an adapter.
            autoSwiper.attach(binding.pagerPhotos, TimeUnit.SECONDS.toMillis(5))
        }
    }

    fun setFavouriteIcon(isFavourite: Boolean) {
        binding.icFavorite.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (isFavourite) R.drawable.icon_heart_active else R.drawable.icon_heart_not_active
            )
        )
    }

    private fun setTimer() {
        viewModel.setupOnTimeChangedListener { timeLabel ->
            binding.txtEndTime.text = timeLabel
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.product_menu, menu)
        shareButton = menu?.findItem(R.id.action_share)
        return true
    }

    /**
     * invalidateOptionsMenu is called before the base class teardown.
     */
    override fun onDestroy() {
        invalidateOptionsMenu()
        super.onDestroy()
    }

    /**
     * Returns true for every item, so unhandled ids are consumed as well.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Screens opened with the "fromPush" extra set result code 7 before going back.
                if (intent.getBooleanExtra("fromPush", false)) {
                    setResult(7)
                }
                onBackPressed()
            }
            R.id.action_share -> {
                // Returns false while the activity is finishing or destroyed, so no share is
                // attempted then.
                if (isFinishing || isDestroyed)
                    return false
                isActivityRunning = true
                shareButton?.isEnabled = false
                analytics.reportShare(
                    "default",
                    "deal",
                    deal?.id.orDefault(),
                    deal?.title,
                    deal?.price,
                    deal?.discountPercentage,
                    deal?.merchantTitle
                )
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                }
                // With a null deal, the analytics event is still sent but no chooser opens, and
                // the share item stays disabled.
                if (deal != null) {
                    sendIntent.apply {
                        putExtra(
                            Intent.EXTRA_TEXT,
                            getString(R.string.deal_share, deal?.title ?: "", deal?.campaignUrl ?: "")
                        )
                        type = "text/plain"
                        addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        )
                    }
                    if (isActivityRunning) {
                        // The chooser goes through shareActivityLauncher, so its return re-enables
                        // the share item.
                        val chooser = Intent.createChooser(sendIntent, getString(R.string.action_share))
                        shareActivityLauncher.launch(chooser)
                    }
                }
            }
        }
        return true
    }
}
