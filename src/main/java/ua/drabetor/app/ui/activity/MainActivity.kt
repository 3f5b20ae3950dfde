/*
 * MainActivity hosts the main page: a fragment container, the navigation drawer and the toolbar.
 * onCreate clears the back stack, stores an invite code and UTM labels from a deep link, may start
 * an update check and refreshes tokens, while initObservers drives the next steps.
 * showSelectProviderIfNeeded either calls initialDataLoaded directly or opens provider selection
 * under request 1, whose result code 2 leads back to initialDataLoaded. That method shows the
 * toolbar, sets up the drawer and MainFragment, handles any push action and registers with
 * OneSignal. Push intents are also handled in onNewIntent and after a login, and onActivityResult
 * dispatches other screens' results by fixed numeric request and result codes.
 */
package ua.drabetor.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.direct
import org.kodein.di.generic.instance
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.onesignal.OSDeviceState
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ua.drabetor.app.R
import ua.drabetor.app.addOrReplace
import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.databinding.ActivityMainBinding
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.feature.checkout.presentation.CheckoutActivity
import ua.drabetor.app.feature.selectionprovider.presentation.SelectionProviderActivity
import ua.drabetor.app.gcm.PushAction
import ua.drabetor.app.log
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.presentation.favorites.FavouritesActivity
import ua.drabetor.app.replaceFragment
import ua.drabetor.app.repository.ProviderMutable
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.fragment.BaseFragment
import ua.drabetor.app.ui.fragment.DealListFragment
import ua.drabetor.app.ui.fragment.MainFragment
import ua.drabetor.app.ui.fragment.NavigationDrawerFragment
import ua.drabetor.app.ui.viewmodel.MainViewModel
import ua.drabetor.app.utils.OnFavouriteChangeListener
import ua.drabetor.app.utils.UpdateManager
import ua.drabetor.app.utils.getTokenByCurrentUser

/**
 * Also acts as the OnFavouriteChangeListener, so favourite toggles are sent here, where login is
 * checked and the view model is called.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(),
    OnFavouriteChangeListener {

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so it is null outside that span.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var INSTANCE: MainActivity? = null
    }

    /**
     * Built on first access from the factory in the Kodein direct container, so initObservers and
     * onCreate share one instance.
     */
    override val viewModel: MainViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())[MainViewModel::class.java]
    }
    /**
     * Within this class it is assigned only in initialDataLoaded, so the null-safe calls elsewhere
     * do nothing before startup finishes.
     */
    var drawerFragment: NavigationDrawerFragment? = null
    var mainFragment: MainFragment? = null
    /**
     * Both counts are kept in step by the observers in initObservers and passed to the profile
     * screen.
     */
    var newsCount: Int = 0
    var favouritesCount: Int = 0

    var updateManager: UpdateManager? = null

    /**
     * Registered while the activity is being constructed, as the result API needs before the
     * activity starts. On RESULT_OK it runs the current intent's push again, so an action that
     * needed a login now passes the token check.
     */
    val loginResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                handlePushIntent(intent)
            }
        }

    override fun initObservers() {
        super.initObservers()
        // Adds the loading screen; nothing posts false, so an overlay shown here would stay over the main page.
        viewModel.showLoadingLiveData.observe(this, MainActivityLambda3(this))
        // The body is empty, so the only effect is that the LiveData has an active observer while
        // the activity is started.
        viewModel.newsLiveData.observe(this) { }
        viewModel.newsUnseenCountLiveData.observe(this) { newsCount = it }
        // A null count is stored as 0.
        viewModel.favouritesCount.observe(this) { favouritesCount = it ?: 0 }
        // Fires on both success and failure of the token update, so startup continues even when
        // the refresh fails: loading screen, then the quick tour or showSelectProviderIfNeeded.
        // Once per start, so coming back to the main page neither repeats the tour nor stacks
        // loading screens.
        viewModel.tokensChecked.observe(this, MainActivityObserver(this))
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    fun loginForPush() {
        loginResult.launch(AuthActivity.intent(this))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The push stays on the activity's intent for loginResult to handle again after sign-in.
        setIntent(intent)
        handleDeepLink(intent)
        setTheme()
        handlePushIntent(intent)
        // The providerChanged flag is reset afterwards, so a later new intent does not reload
        // again unless the flag is set again.
        if (intent?.getBooleanExtra("reloadCategories", false) == true || prefs.getBoolean("providerChanged")) {
            reloadMainPage()
            reloadCategories()
            prefs.set("providerChanged", false)
        }
        // Zero means the extra is absent. When both are present the category wins: categoryId=5
        // with productId=9 only opens category 5.
        if (intent != null && (intent.getLongExtra("categoryId", 0L) != 0L || intent.getLongExtra(
                "productId",
                0L
            ) != 0L)
        ) {
            reloadCategories()
            val categoryId = intent.getLongExtra("categoryId", 0L)
            val productId = intent.getLongExtra("productId", 0L)
            if (categoryId != 0L) {
                navigateToCategory(categoryId)
            } else if (productId != 0L) {
                navigateToDeal(productId, true)
            }
        }
        if (intent?.getBooleanExtra("shouldShowMain", false) == true) {
            replaceFragment(
                mainFragment,
                R.id.fragmentContainer,
                false,
                true
            )
        }
    }

    /**
     * A new MainFragment is made each time, so the previous instance in the container is replaced,
     * not reused.
     */
    fun reloadMainPage() {
        setTheme()
        mainFragment = MainFragment()
        replaceFragment(
            mainFragment!!,
            R.id.fragmentContainer,
            false,
            true
        )
        setToolbarLogoVisibility(true)
    }


    fun navigateToCategory(catagoryId: Long) {
        addOrReplace(
            DealListFragment.newInstance(catagoryId),
            R.id.fragmentContainer,
            true,
            true
        )
    }

    /**
     * Request code 13 falls in the 5/13/123 group of onActivityResult, where result 7 reloads the
     * page and 12 recreates the activity.
     */
    fun navigateToDeal(productId: Long, fromPush: Boolean) {
        startActivityForResult(
            Intent(this, DealDetailActivity::class.java)
                .putExtra("dealId", productId)
                .putExtra("fromPush", fromPush),
            13
        )
    }

    /**
     * Does nothing when the intent has no data URI. Otherwise the old labels are cleared and only
     * the parameters present are kept: a link carrying just utm_source=mail leaves one label, and
     * a link with no utm parameters leaves none.
     */
    fun handleDeepLink(intent: Intent?) {
        intent?.data?.let { uri ->

            val utmSource = uri.getQueryParameter("utm_source")
            val utmMedium = uri.getQueryParameter("utm_medium")
            val utmCampaign = uri.getQueryParameter("utm_campaign")
            val utmContent = uri.getQueryParameter("utm_content")
            val utmTerm = uri.getQueryParameter("utm_term")

            val utmParams = mutableMapOf<String, String>()

            utmSource?.let { utmParams["utm_source"] = it }
            utmMedium?.let { utmParams["utm_medium"] = it }
            utmCampaign?.let { utmParams["utm_campaign"] = it }
            utmContent?.let { utmParams["utm_content"] = it }
            utmTerm?.let { utmParams["utm_term"] = it }

            UTMHolder.labels.clear()
            UTMHolder.labels.putAll(utmParams)
        }
    }

    /**
     * The action is read from an extra keyed by the PushAction class name, and a value of any
     * other type is ignored. Category and Product open without a login. Coupon and Order need a
     * token or else start loginForPush, whose result reruns this method. Page only acts for
     * invite-friend when logged out.
     */
    fun handlePushIntent(intent: Intent?) {
        intent?.getSerializableExtra(PushAction::class.java.name)?.let { serializable ->
            (serializable as? PushAction)?.let { pushAction ->
                val token = getTokenByCurrentUser(prefs)
                val isLogged = !token.isNullOrEmpty()

                when (pushAction) {
                    is PushAction.Category -> {
                        navigateToCategory(pushAction.categoryId)
                    }
                    is PushAction.Product -> {
                        // Passes fromPush false, while the productId extra path in onNewIntent
                        // passes true.
                        navigateToDeal(pushAction.productId, false)
                    }
                    is PushAction.Coupon -> {
                        val couponId = pushAction.couponId
                        if (isLogged) {
                            startActivity(Intent(this, CouponActivity::class.java).apply {
                                putExtra("couponId", couponId)
                            })
                        } else {
                            loginForPush()
                        }
                    }

                    is PushAction.Order -> {
                        val orderId = pushAction.campaignId
                        val parentId = pushAction.campaignParentId
                        if (isLogged) {
                            CheckoutActivity.launch(this, orderId, parentId)
                        } else {
                            loginForPush()
                        }
                    }

                    is PushAction.Page -> {
                        // A logged-in user with an invite-friend push gets no action in this
                        // method.
                        if (pushAction.isInviteFriend() && !isLogged) {
                            loginForPush()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pops every entry so startup always begins from an empty back stack. Any exception is
        // swallowed, leaving the stack as it is.
        try {
            while (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStackImmediate()
            }
        } catch (e: Exception) {}

        INSTANCE = this

        analytics.reportEvent("visit_to_app")

        // The toolbar stays hidden until initialDataLoaded shows it again.
        setToolbarLogoVisibility(false)
        findViewById<Toolbar?>(R.id.toolbar_actionbar)?.setVisibility(false)
        setToolbarContentVisibility(false)

        // Remember the invitation code passed through a deep link
        intent?.let { intent ->
            if (Intent.ACTION_VIEW == intent.action) {
                intent.data?.let { uri ->
                    val invitationCodeDeepLink: String? = uri.getQueryParameter("invite")
                    if (!invitationCodeDeepLink.isNullOrEmpty()) {
                        prefs.set(
                            "invitationCode",
                            invitationCodeDeepLink
                        )
                    }
                }
            }
        }

        // Check for an update at most once a day after the update dialog was closed
        val lastCloseDateInMillis =
            prefs.getLong("updateDialogCloseTime", 0L)
        // One day is 86,400,000 milliseconds.
        val updateRequestFrequencyInMillis = 1.toDuration(DurationUnit.DAYS).toDouble(DurationUnit.MILLISECONDS)
        val todayInMillis = System.currentTimeMillis()

        // For example, closed two hours ago means lastClose is above now minus one day, so the
        // check is skipped. With no stored time (0) it always runs.
        if (!(lastCloseDateInMillis.toDouble() > (todayInMillis - updateRequestFrequencyInMillis))) {
            // The single emission is posted to the main thread, so checkUpdate runs after onCreate
            // has reached the UpdateManager assignment below and updateManager is non-null by
            // then.
            Observable.create<Unit> { emitter ->
                emitter.onNext(Unit)
                emitter.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onNext = { updateManager?.checkUpdate() },
                )
                .addTo(compositeDisposable)
        }

        with(viewModel) {
            // Both outcomes set _tokensUpdated, so a failed refresh still lets startup go on. The
            // subscription is disposed through compositeDisposable.
            profileRepository.updateTokens()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { _tokensUpdated.value = Unit },
                    onComplete = { _tokensUpdated.value = Unit },
                )
                .addTo(compositeDisposable)
        }

        // Each change to the back stack tells the new top fragment that it is on top.
        supportFragmentManager.addOnBackStackChangedListener { notifyFragmentIsTopInStack() }

        updateManager = UpdateManager(this)

        handleDeepLink(intent)
    }

    /**
     * Syncs the drawer toggle icon with the drawer state once the activity's state is restored.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerFragment?.drawerToggle?.syncState()
    }

    /**
     * If there is no action bar yet, this only installs the toolbar and returns without applying
     * enable. Inside the run blocks, activity and isToolbarNavigationListenerRegistered belong to
     * the drawer fragment.
     */
    fun showBackButton(enable: Boolean) {
        if (supportActionBar == null) {
            setSupportActionBar(binding.toolbarActionbar.root as Toolbar)
            return
        }
        drawerFragment?.run {
            supportActionBar!!.run {
                Log.i("NavDrawerFragment", "showBackButton: enable = $enable")
                // Enabled: the drawer is locked closed and the hamburger is replaced by an arrow
                // whose click goes back. The registered flag stops a second listener from being
                // set.
                if (enable) {
                    with(activity as? MainActivity) {
                        if (this != null) {
                            binding.drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                        }
                    }
                    drawerToggle?.isDrawerIndicatorEnabled = false
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    if (!isToolbarNavigationListenerRegistered) {
                        drawerToggle?.setToolbarNavigationClickListener {
                            activity?.onBackPressed()
                        }
                        isToolbarNavigationListenerRegistered = true
                    }
                } else {
                    with(activity as? MainActivity) {
                        if (this != null) {
                            binding.drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                        }
                    }
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    drawerToggle?.isDrawerIndicatorEnabled = true
                    drawerToggle?.setToolbarNavigationClickListener(null)
                    isToolbarNavigationListenerRegistered = false
                }
                drawerToggle?.syncState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateManager?.onResume()
        setTheme()
        val token = getTokenByCurrentUser(prefs)
        val hasToken = !token.isNullOrEmpty()
        // Keeps the soft keyboard hidden when returning to a visible main container.
        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        val isChoseNewProvider = prefs.getBoolean("providerChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        INSTANCE = null
    }

    /**
     * The top entry's name is used as a fragment tag, so each named fragment on the stack must be
     * a BaseFragment or the cast throws. With an empty stack the menu is rebuilt and the fragment
     * tagged MainFragment is told it is on top.
     */
    fun notifyFragmentIsTopInStack() {
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        val index: Int = backStackEntryCount - 1
        if (index >= 0) {
            val backStackEntry = supportFragmentManager.getBackStackEntryAt(index)
            val f = supportFragmentManager.findFragmentByTag(backStackEntry.name)
            f?.let { (it as BaseFragment<*>).onTopOfStack() }
        } else {
            invalidateOptionsMenu()
            supportFragmentManager.findFragmentByTag("MainFragment")?.let {
                (it as BaseFragment<*>).onTopOfStack()
            }
        }
    }

    /**
     * Refreshes the drawer categories and starts reloading news and the favourites count. The
     * subscriptions are tied to the activity's disposables.
     */
    fun reloadCategories() {
        setTheme()
        drawerFragment?.initCategories()
        viewModel.getNews().addTo(compositeDisposable)
        viewModel.getFavouritesCount().addTo(compositeDisposable)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Cleared first so repeated menu invalidation does not add the items twice.
        menu?.clear()
        menuInflater.inflate(R.menu.menu_main_page, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The drawer opens only at the root with the drawer closed. With no drawerFragment
                // the comparison is false, so this also goes back.
                if (drawerFragment?.isDrawerOpened() == false && supportFragmentManager.backStackEntryCount < 1) {
                    binding.drawer.openDrawer(GravityCompat.START)
                } else {
                    onBackPressed()
                }
                // Reported in both branches.
                analytics.reportEvent("category_homeScreen")
                true
            }

            R.id.action_favorites -> {
                startActivityForResult(
                    Intent(this, FavouritesActivity::class.java),
                    3
                )
                true
            }

            R.id.action_search -> {
                val intent = Intent(this, SearchActivity::class.java)
                startActivity(intent)
                true
            }

            R.id.action_open_profile -> {
                with(Intent(this, ProfileActivity::class.java)) {
                    putExtra("notificationsCount", newsCount)
                    putExtra("favouritesCount", favouritesCount)
                    startActivityForResult(this, 5)
                }
                true
            }

            else -> {
                // Returns true even for items the superclass does not handle.
                super.onOptionsItemSelected(item)
                true
            }
        }
    }

    /**
     * A logged-out user is sent to the login screen, the favourite is not changed and function is
     * not called. Only adding reports the wishlist event and passes function on, while removing
     * uses the deal's favouriteId.
     */
    override fun onFavourite(isEvent: Boolean, deal: Deal, function: (Int) -> Unit) {
        val token = getTokenByCurrentUser(prefs)
        val isAuth = !token.isNullOrEmpty()
        if (isAuth) {
            if (isEvent) {
                val params = Bundle()
                val items = Bundle()
                items.putString("item_id", deal.id.toString())
                items.putString("item_name", deal.title)
                items.putDouble("discount", deal.discountPercentage.toDouble())
                items.putDouble("price", deal.price.toDouble())
                items.putLong("quantity", 1L)
                params.putString("currency", "UAH")
                params.putDouble("value", deal.price.toDouble())
                params.putBundle("items", items)
                analytics.reportEvent("add_to_wishlist", params)

                viewModel.addFavourite(deal.id, function)
                    .addTo(compositeDisposable)
            } else {
                viewModel.removeFavourite(deal.favouriteId)
                    .addTo(compositeDisposable)
            }
        } else {
            startActivity(AuthActivity.intent(this))
        }
    }

    /**
     * The update manager sees every result first. Request codes are 2 for the token path, 3 for
     * favourites, 5/13/123 for profile and deal screens and 991 for the payment sheet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        updateManager?.run { onActivityResult(requestCode, resultCode) }
        when (requestCode) {
            2 -> showSelectProviderIfNeeded()
            3 -> {
                notifyFragmentIsTopInStack()
                // Result 4 from favourites refreshes the main page's preview lists, if attached,
                // and the count.
                if (resultCode == 4) {
                    if (mainFragment != null && !mainFragment!!.isDetached) {
                        mainFragment?.setupPreviewLists()
                    }
                    viewModel.getFavouritesCount()
                }
            }
            5, 13, 123 -> {
                if (resultCode == 7) {
                    reloadMainPage()
                    viewModel.getFavouritesCount()
                    reloadCategories()
                }
                if (resultCode == 12) {
                    // The push extra is removed before recreate so the new instance does not act
                    // on the same push again.
                    this.intent.removeExtra(PushAction::class.java.name)
                    recreate()
                }
            }
            991 -> {
                when (resultCode) {
                    // A successful payment result carries PaymentData, which goes to the view
                    // model. The error case only logs the status.
                    RESULT_OK ->
                        intent?.let { data ->
                            PaymentData.getFromIntent(data)?.let {
                                viewModel.handlePaymentSuccess(it)
                            }
                        }
                    AutoResolveHelper.RESULT_ERROR -> {
                        val status = AutoResolveHelper.getStatusFromIntent(intent)
                        status?.let {
                            log("AutoResolveHelper.getStatusFromIntent(data) $it")
                        }
                    }
                }
            }
        }

        // The checks below do not depend on the switch, so one result can trigger both. For
        // example, request 5 with result 8 only reloads categories here.
        if (requestCode == 1 && resultCode == 2) {
            initialDataLoaded()
        }

        if (resultCode == -2) {
            // A missing categoryId becomes 0 and is still passed on.
            val categoryId = intent?.getLongExtra("categoryId", 0L) ?: 0L
            navigateToCategory(categoryId)
        }

        if (resultCode == 8) {
            reloadCategories()
        }
    }

    /**
     * Startup goes straight on only when currentProvider is one of the two addresses listed here
     * and a city id is stored. Otherwise provider selection opens under request 1, and its result
     * 2 calls initialDataLoaded.
     */
    fun showSelectProviderIfNeeded() {
        if ((prefs.getString("currentProvider") == "https://api.shop-one.example/"
                    ||
                    prefs.getString("currentProvider") == "https://api.shop-two.example/")
            && prefs.getLong("selectedCityId") != 0L
        ) {
            initialDataLoaded()
        } else {
            startActivityForResult(Intent(this, SelectionProviderActivity::class.java),
                1)
        }
    }

    /**
     * The order is: close an open drawer, let a top DealListFragment step back through its
     * categories, pop the stack, and finish only at the root. Exceptions are printed and
     * swallowed.
     */
    override fun onBackPressed() {
        try {
            if (drawerFragment != null && drawerFragment!!.isDrawerOpened()) {
                drawerFragment?.closeDrawer()
            } else if (supportFragmentManager.backStackEntryCount > 0) {
                // If the top back stack entry is DealListFragment, let it go back to its previous category first
                supportFragmentManager.run {
                    val lastEntryIndex = backStackEntryCount - 1
                    val lastStackEntry = getBackStackEntryAt(lastEntryIndex)
                    if (lastStackEntry.name == DealListFragment::class.java.simpleName) {
                        val dealListFragment =
                            findFragmentByTag(DealListFragment::class.java.simpleName)
                        if (dealListFragment is DealListFragment && dealListFragment.previousCategory()) {
                            return
                        }
                    }
                }
                super.onBackPressed()
                with(supportFragmentManager) {
                    // Runs the pop now so notifyFragmentIsTopInStack sees the updated stack.
                    executePendingTransactions()
                }
                notifyFragmentIsTopInStack()
                setTheme()
            } else {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requires startupRepository to be a ProviderMutable and the layout to hold a
     * NavigationDrawerFragment tagged drawer, or the casts throw. The stored provider is applied
     * before any data is loaded.
     */
    fun initialDataLoaded() {
        if (!prefs.getString("currentProvider").isNullOrEmpty()) {
            (viewModel.startupRepository as ProviderMutable).updateProvider(
                prefs.getString("currentProvider")!!
            )
        }
        setTheme()
        setToolbarLogoVisibility(true)
        findViewById<Toolbar?>(R.id.toolbar_actionbar)?.setVisibility(true)
        setSupportActionBar(binding.toolbarActionbar.root as Toolbar)

        drawerFragment = supportFragmentManager
            .findFragmentByTag("drawer") as NavigationDrawerFragment
        drawerFragment!!.initCategories()
        viewModel.getNews().addTo(compositeDisposable)

        mainFragment = MainFragment()
        replaceFragment(
            mainFragment,
            R.id.fragmentContainer,
            false
        )
        // After the main page is in place, so a category the push names stacks on top of it.
        handlePushIntent(intent)
        // setSupportActionBar has already run, so this call takes the full branch and unlocks the
        // drawer with its hamburger.
        showBackButton(false)

        // A device already subscribed sends its OneSignal data now. Otherwise an observer sends it
        // each time the subscription turns on. In both branches the subscriptions go to the view
        // model's disposables.
        val deviceState: OSDeviceState? = OneSignal.getDeviceState()
        val subscribed = (deviceState?.isSubscribed == true)
        if (subscribed) {
            with(viewModel) {
                profileRepository.sendOneSignal()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                    .addTo(viewModel.compositeDisposable)
            }
        } else {
            OneSignal.addSubscriptionObserver { stateChanges ->
                if (stateChanges.to.isSubscribed) {
                    with(viewModel) {
                        profileRepository.sendOneSignal()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe()
                            .addTo(compositeDisposable)
                    }
                }
            }
        }
    }

}
