/*
 * Builds the main shop page: a category grid, a banner carousel, recently viewed deals, top deals,
 * filtered preview lists and a toolbar menu with a favourites counter and profile icon.
 * onViewCreated sets layout managers, adapters and click listeners, then starts view-model
 * requests whose Disposables are collected in compositeDisposable. initObservers binds the view
 * model's LiveData to the views through viewLifecycleOwner, so updates stop with the view.
 * onResume repeats the recent-deals and profile requests and re-attaches the scroll listener and
 * banner auto-swiper, which onPause detaches. The preview lists are child fragments, and which
 * ones appear depends on location permission and when the location banner was last closed.
 */
package ua.drabetor.app.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.onesignal.OneSignal
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.addOrReplace
import ua.drabetor.app.dpToPx
import ua.drabetor.app.databinding.FragmentMainPageBinding
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.FilterType
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.adapter.CategoryGridRecyclerAdapter
import ua.drabetor.app.ui.adapter.RecentDealListAdapter
import ua.drabetor.app.ui.adapter.TopDealsListAdapter
import ua.drabetor.app.ui.adapter.util.CategoryGridItemDecoration
import ua.drabetor.app.ui.viewmodel.MainFragmentViewModel
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.v2.presentation.base.AutoSwiper

class MainFragment : BaseFragment<FragmentMainPageBinding>() {

    //<editor-fold desc="Variables">

    val prefs: Prefs by instance()
    /**
     * Attached to rvBanners in onResume with a 5000 ms interval; onPause clears its pageSwiper
     * callbacks.
     */
    private val autoSwiper: AutoSwiper by instance()

    /**
     * Assigned in onViewCreated; onResume, onPause and onDestroy add or remove this same instance,
     * so they depend on that assignment having run.
     */
    lateinit var scrollChangeListener: ViewTreeObserver.OnScrollChangedListener

    /**
     * Created in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TopDealsListAdapter
    lateinit var recentDealsAdapter: RecentDealListAdapter
    /**
     * Stays null until onCreateOptionsMenu finds the favourites action view, and
     * setFavouritesCountLabel does nothing while it is null.
     */
    var tvFavouritesCount: TextView? = null
    var pageToLoad: Int = 1

    /**
     * Built on first access through the MainViewModelLoader initializer, not at construction.
     */
    override val viewModel: MainFragmentViewModel by lazy(MainViewModelLoader(this))
    /**
     * Kept so onResume can recheck favourites visibility after the menu exists; it stays null
     * until the menu is created.
     */
    private var mainFragmentMenu: Menu? = null
    /**
     * Held so setNotificationsIndicator can swap the profile icon without looking the item up
     * again.
     */
    private var profileMenuItem: MenuItem? = null
    //</editor-fold>

    override fun initObservers() {
        super.initObservers()

        // Each emission installs a new CategoryGridRecyclerAdapter holding the new list; tapping a
        // category calls navigateToCategory.
        viewModel.mainCategories.observe(viewLifecycleOwner) {
            with(binding.rvCategories) {
                adapter = CategoryGridRecyclerAdapter(requireContext(), it, this@MainFragment::navigateToCategory, requestManager)
            }
        }

        viewModel.recentDealsLiveData.observe(viewLifecycleOwner, RecentDealsObserver(this))

        viewModel.profileLiveData.observe(viewLifecycleOwner) {
            // The promo-code block shows only for a loaded profile with zero coupons; a null
            // profile hides it.
            binding.viewPromocodeFirst.root_2.setVisibility(it != null && it.couponsCount == 0)
        }

        // true shows the error text and animation and hides the banner list; false reverses all
        // three.
        viewModel.bannersLiveDataError.observe(viewLifecycleOwner) { isError ->
            binding.bannerErrorText.isVisible = isError
            binding.bannerErrorAnimation.isVisible = isError
            binding.rvBanners.isGone = isError
        }

        viewModel.bannersLiveData.observe(viewLifecycleOwner, BannersObserver(this))

        viewModel.popularCategoryLiveData.observe(viewLifecycleOwner, PopularCategoryObserver(this))

        viewModel.couldLoadTopDeals.observe(viewLifecycleOwner, CouldLoadTopDealsObserver(this))

        viewModel.topDealsLiveData.observe(viewLifecycleOwner, TopDealsObserver(this))

    }

    // <editor-fold defaultstate="collapsed" desc="Lifecycle methods and callbacks">
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentMainPageBinding {
        return FragmentMainPageBinding.inflate(inflater, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Four categories per row.
        binding.rvCategories.layoutManager = GridLayoutManager(context, 4)
        // The hint is picked by comparing the stored "currentProvider" with one fixed address; any
        // other value, including null, gives the second string.
        binding.txtSearch.hint = if (prefs.getString("currentProvider") == "https://api.shop-one.example/")
            getString(R.string.main_page_search_text_pk)
        else
            getString(R.string.main_page_search_text_sd)

        // A 2 dp gap, converted to pixels, between grid cells.
        binding.rvCategories.addItemDecoration(CategoryGridItemDecoration(dpToPx(2)))
        // An exception while building the previews is swallowed, so the remaining setup still
        // runs; onResume calls it again without this guard.
        try {
            setupPreviewLists()
        } catch (e: Exception) {
        }
        ActivityCompat.invalidateOptionsMenu(activity) // update options menu
        setHasOptionsMenu(true)
        // This ScrollChangedListener is a separate instance from scrollChangeListener, which is
        // the one removed in onPause and onDestroy.
        binding.scrMainPage.viewTreeObserver.addOnScrollChangedListener(ScrollChangedListener(this))

        binding.btnUp.setOnClickListener(ScrollUpClickListener(this))

        binding.rvTopDeals.apply {
            layoutManager = LinearLayoutManager(this@MainFragment.context)
        }
        // Tells the RecyclerView that content changes never change its own size, so it can skip
        // full re-layouts.
        binding.rvTopDeals.setHasFixedSize(true)
        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        adapter = TopDealsListAdapter(requireContext(), activity as MainActivity)
        binding.rvTopDeals.adapter = adapter

        // Stored in a field so the exact same instance can later be removed from the
        // ViewTreeObserver.
        scrollChangeListener = ScrollChangeHandler(this)

        binding.scrMainPage.viewTreeObserver.addOnScrollChangedListener(scrollChangeListener)

        binding.rlSearch.setOnClickListener(SearchClickListener(this))


        binding.rvLatestViewedDeals.addItemDecoration(CategoryGridItemDecoration(dpToPx(2)))
        binding.rvLatestViewedDeals.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        recentDealsAdapter = RecentDealListAdapter(requireContext(), this.requestManager)
        binding.rvLatestViewedDeals.adapter = recentDealsAdapter

        // Each request returns a Disposable that goes into compositeDisposable, the fragment's
        // shared subscription container.
        viewModel.getRecentDeals().apply {
            compositeDisposable.add(this)
        }

        viewModel.getMainPageBanners().apply {
            compositeDisposable.add(this)
        }

        // Issues a request only when a provider is stored.
        requestCategories()

        viewModel.setEventualCategory().apply {
            compositeDisposable.add(this)
        }

        viewModel.getPopularCategory().apply {
            compositeDisposable.add(this)
        }

        binding.bannerErrorText.setOnClickListener(BannerErrorClickListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so items already in the menu are not duplicated by the inflation below.
        menu.clear()
        mainFragmentMenu = menu
        inflater.inflate(R.menu.menu_main_page, menu)
        profileMenuItem = menu.findItem(R.id.action_open_profile)

        tvFavouritesCount = menu.findItem(R.id.action_favorites).actionView?.findViewById(R.id.txt_favorites)
        // Uses the count held by MainActivity.INSTANCE, or 0 when there is no instance, which
        // leaves the label empty.
        setFavouritesCountLabel(MainActivity.INSTANCE?.favouritesCount ?: 0)

        checkMenuVisibility(menu)

        // A custom action view handles its own clicks instead of reaching onOptionsItemSelected,
        // so it gets a listener here.
        menu.findItem(R.id.action_favorites).actionView?.setOnClickListener(FavoritesClickListener(this))

        super.onCreateOptionsMenu(menu, inflater)
    }

    fun requestCategories() {
        prefs.getString("currentProvider")?.let {
            // When "currentProvider" is null, no category request is made.
            viewModel.getCategories(it).addTo(compositeDisposable)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            124 -> if (activity != null) {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()

        // Restores the toolbar and drawer state for this page each time it is resumed.
        onTopOfStack()

        setupPreviewLists()

        checkMenuVisibility(mainFragmentMenu)

        // Removing before adding means repeated resumes leave exactly one registration of the
        // listener.
        binding.scrMainPage.viewTreeObserver.removeOnScrollChangedListener(scrollChangeListener)
        binding.scrMainPage.viewTreeObserver.addOnScrollChangedListener(scrollChangeListener)

        viewModel.getRecentDeals().apply {
            compositeDisposable.add(this)
        }

        // The profile is requested only when a non-empty token exists for the current user.
        if (!getTokenByCurrentUser(prefs).isNullOrEmpty()) {
            viewModel.getUserProfile().apply {
                compositeDisposable.add(this)
            }
        }

        (activity as? MainActivity)?.binding?.drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        // The swiper starts only once a banner adapter has been set, so it never runs on an empty
        // list.
        if (binding.rvBanners.adapter != null) {
            autoSwiper.attach(binding.rvBanners, 5000)
        }

        setNotificationsIndicator()
        setFavouritesCountLabel(MainActivity.INSTANCE?.favouritesCount ?: 0)

        // When notifications are off, the subscribe block shows again three days after it was closed
        val closedRecently = System.currentTimeMillis() - prefs.getLong("notificationCloseTime") > TimeUnit.DAYS.toMillis(3)
        // closedRecently is true when more than 3 days (259,200,000 ms) have passed since
        // "notificationCloseTime"; closed 4 days ago gives true, closed 1 day ago gives false.
        val notificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

        // Visible only when system notifications are disabled and closedRecently is true;
        // otherwise hidden.
        binding.viewTurnOnNotification.root_2.visibility = if (notificationsEnabled || !closedRecently) View.GONE else View.VISIBLE
        (binding.viewTurnOnNotification.buttonContainer as View).setOnClickListener(TurnOnNotificationClickListener(this))
        (binding.viewTurnOnNotification.clearIcon as View).setOnClickListener(CloseNotificationClickListener(this))

        // When notifications are enabled in prefs, request the system push prompt
        if (prefs.getBoolean("notificationsEnabled")) {
            // Runs on every resume while the "notificationsEnabled" pref is true, with
            // PushPromptCallback receiving the outcome.
            OneSignal.promptForPushNotifications(true, PushPromptCallback(this))
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 1 is the location request. A grant hides the banner icon and adds the
            // nearest preview. A denial with no rationale left, or an empty result, opens the
            // app's system settings with request code 124 and reports "visit_to_system_push".
            1 -> when {
                (grantResults.isNotEmpty() && grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) -> {
                    (binding.turnOnLocationBanner.visibilityIcon as View).setVisibility(false)

                    setupPreviewList(FilterType.NEAREST, R.id.preview_nearest)
                }
                (grantResults.isNotEmpty() && grantResults.getOrNull(0) == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) -> {
                    try {
                        startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + requireContext().packageName)).also { analytics.reportEvent("visit_to_system_push") }, 124)
                    } catch (e: Exception) {
                    }
                }
                // An empty result array is what Android delivers when the permission request is
                // interrupted.
                grantResults.isEmpty() -> {
                    try {
                        startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + requireContext().packageName)).also { analytics.reportEvent("visit_to_system_push") }, 124)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Asks the activity to rebuild its options menu as this fragment is destroyed.
        ActivityCompat.invalidateOptionsMenu(activity)
        super.onDestroy()
        this.binding.scrMainPage?.viewTreeObserver?.removeOnScrollChangedListener(scrollChangeListener)
    }

    /**
     * Shows the logo, hides the toolbar content and back button, and unlocks the drawer; the
     * activity must be a MainActivity.
     */
    override fun onTopOfStack() {
        (activity as MainActivity).setToolbarLogoVisibility(true)
        (activity as MainActivity).setToolbarContentVisibility(false)
        (activity as MainActivity).showBackButton(false)
        (activity as MainActivity).binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onPause() {
        super.onPause()

        if (binding.rvBanners.adapter != null) {
            // A null token removes every pending callback and message on the swiper's handler,
            // which stops auto-scrolling while paused.
            autoSwiper.pageSwiper.removeCallbacksAndMessages(null)
        }
        // The listener is re-added in onResume. Removing it here keeps a paused
        // fragment from reacting to scroll changes.
        binding.scrMainPage?.viewTreeObserver?.removeOnScrollChangedListener(scrollChangeListener)
    }


    //</editor-fold>

    //<editor-fold desc="Other methods">

    fun navigateToCategory(category: Category) {
        // Opens the deal list for the tapped category with fromCategory set, placed in
        // fragmentContainer.
        val fragment = DealListFragment.newInstance(category.id, category.title, fromCategory = true)
        activity?.addOrReplace(fragment, R.id.fragmentContainer, true)
    }

    // Favourites are shown only to a logged-in user
    fun checkMenuVisibility(menu: Menu?) {
        if (menu != null) {
            menu.findItem(R.id.action_favorites).isVisible = !getTokenByCurrentUser(prefs).isNullOrEmpty()
        }
    }

    /**
     * 150 and 100 show "99+", 0 shows an empty label, and 42 shows "42".
     */
    fun setFavouritesCountLabel(favouritesCount: Int) {
        tvFavouritesCount?.text = when {
            favouritesCount >= 100 -> "99+"
            favouritesCount == 0 -> ""
            else -> favouritesCount.toString()
        }
    }

    fun setNotificationsIndicator() {
        // A null INSTANCE makes this comparison false, so the notification icon is shown; only an
        // explicit 0 gives the plain person icon.
        if (MainActivity.INSTANCE?.newsCount == 0) {
            profileMenuItem?.setIcon(R.drawable.ic_person_white_24dp)
        } else {
            profileMenuItem?.setIcon(R.drawable.profile_notif)
        }
    }

    fun setupPreviewList(type: FilterType, @IdRes container: Int) {
        val categoryID = type.categoryId
        // Each call creates a fresh preview fragment whose "category_id_key" argument is the
        // filter's categoryId, and it replaces whatever the container held. commit() applies the
        // change asynchronously.
        DealListPreviewFragment().apply {
            arguments = bundleOf(Pair("category_id_key", categoryID))
        }.also {
            childFragmentManager.beginTransaction().replace(container, it).commit()
        }
    }

    fun setupPreviewLists() {
        // The banner branch needs all three: no coarse-location permission, API 23 or higher, and
        // more than one day (86,400,000 ms) since "locationCloseTime". If the banner was closed
        // two hours ago, the else branch runs and adds the nearest preview even without
        // permission.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && prefs.getLong("locationCloseTime").toDouble() < System.currentTimeMillis() - 1.toDuration(DurationUnit.DAYS).toDouble(DurationUnit.MILLISECONDS)) {
            (binding.turnOnLocationBanner.visibilityIcon as View).setVisibility(true)
            (binding.turnOnLocationBanner.clearIcon as View).setOnClickListener(LocationCloseClickListener(this))
            (binding.turnOnLocationBanner.buttonContainer as View).setOnClickListener(LocationButtonClickListener(this))
            setupPreviewList(FilterType.NEWEST, R.id.preview_new_deals)
            setupPreviewList(FilterType.WEEK_TOP, R.id.preview_top_7_days)
            setupPreviewList(FilterType.CHEAPEST, R.id.preview_chipper_than_100)
        } else {
            // In this branch the nearest preview comes first and the location banner container is
            // hidden.
            setupPreviewList(FilterType.NEAREST, R.id.preview_nearest)
            (binding.turnOnLocationBanner.fieldContainer as View).setVisibility(false)
            setupPreviewList(FilterType.NEWEST, R.id.preview_new_deals)
            setupPreviewList(FilterType.WEEK_TOP, R.id.preview_top_7_days)
            setupPreviewList(FilterType.CHEAPEST, R.id.preview_chipper_than_100)
        }
    }

    //</editor-fold>
}
