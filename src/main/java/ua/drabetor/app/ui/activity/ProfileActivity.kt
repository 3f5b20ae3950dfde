/*
 * Runs the profile screen. It inflates the profile layout and connects each menu row and header
 * action to a click listener. Login state, city and the news, favourites and coupon counts come
 * from ProfileViewModel through LiveData observers and fetches. Provider switching goes through
 * onProviderSwitched, which refreshes account state, reports the change to the caller with
 * setResult(7) and, when a notification asked for the other provider, relaunches MainActivity with
 * the notification's ids. onStop compares startingProvider with endingProvider to store whether a
 * switch happened, and every login flow goes through the loginResult launcher.
 */
package ua.drabetor.app.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.postDelayed
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.databinding.ActivityProfile2Binding
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.isProviderPokupon
import ua.drabetor.app.presentation.favorites.FavouritesActivity
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.fragment.MainFragmentListener0
import ua.drabetor.app.ui.fragment.MainFragmentListener1
import ua.drabetor.app.ui.fragment.MainFragmentListener3
import ua.drabetor.app.ui.fragment.MainFragmentListener8
import ua.drabetor.app.ui.fragment.MainFragmentListener11
import ua.drabetor.app.ui.viewmodel.ProfileViewModel
import ua.drabetor.app.ui.views.FilterTopMenuListener0
import ua.drabetor.app.ui.views.FilterTopMenuListener1
import ua.drabetor.app.ui.views.FilterTopMenuListener2
import ua.drabetor.app.ui.views.FilterTopMenuListener3
import ua.drabetor.app.ui.views.LoginFieldListener0
import ua.drabetor.app.ui.views.LoginFieldListener1
import ua.drabetor.app.ui.views.ProfileHeaderView
import ua.drabetor.app.utils.getCurrentUserId
import ua.drabetor.app.utils.getTokenByCurrentUser

class ProfileActivity : BaseActivity<ViewBinding>() {

    /**
     * Built lazily from the injected ViewModelProvider.Factory; ViewModelProviders.of returns the
     * activity-scoped instance, so later reads reuse it.
     */
    override val viewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[ProfileViewModel::class.java]
    }

    /**
     * Set only by the Yes button of the provider dialog in onCreate, and cleared in
     * onProviderSwitched, which then forwards the notification to MainActivity.
     */
    var isNotificationIntentPending = false

    /**
     * Registered as a field so that registration happens before the activity starts, as the
     * Activity Result API requires. On RESULT_OK it redraws the header and refetches the profile
     * with the stored token; other result codes leave the screen unchanged.
     */
    val loginResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                showUser()
                viewModel.getUserProfile(getTokenByCurrentUser(prefs)!!).addTo(compositeDisposable)
            }
        }

    /**
     * The base class's binding type is ViewBinding, so each access below casts binding back to
     * ActivityProfile2Binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityProfile2Binding.inflate(inflater)
    }


    /**
     * Observes the user, favourites-count and unseen-news-count LiveData with this activity as
     * lifecycle owner. onCreate calls it after the intent's counts are drawn.
     */
    override fun initObservers() {
        super.initObservers()
        viewModel.userLiveData.observe(this, MainFragmentListener8(this))
        viewModel.favouritesCount.observe(this, MainFragmentListener11(this))
        viewModel.newsUnseenCountLiveData.observe(this, MainActivityListener3(this))
    }

    /**
     * A null argument falls back to the intent's notificationsCount extra, which defaults to 0.
     * Zero hides the badge and any other value is shown as text; for example, 3 shows "3".
     */
    fun setNewsCount(newsCount: Int?) {
        val count = newsCount ?: intent?.getIntExtra("notificationsCount", 0)
        if (count == 0) {
            (binding as ActivityProfile2Binding).menu.notificationCount.setVisibility(false)
        } else {
            (binding as ActivityProfile2Binding).menu.notificationCount.text = count.toString()
            (binding as ActivityProfile2Binding).menu.notificationCount.setVisibility(true)
        }
    }

    /**
     * startingProvider is captured in onCreate and endingProvider in onProviderSwitched. An empty
     * endingProvider means no switch happened on this screen, so onStop stores false.
     */
    var startingProvider = ""
    var endingProvider = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.reportEvent("visit_profile")
        startingProvider = prefs.getString("currentProvider") ?: ""
        setSupportActionBar((binding as ActivityProfile2Binding).toolbarActionbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The counts passed in the launching intent are shown first, before the observers
        // registered next deliver fresh values.
        setNewsCount(null)
        setFavouritesCount(null)
        initObservers()
        (binding as ActivityProfile2Binding).profileHeaderView.setOnClickListenerAuth { loginResult.launch(AuthActivity.intent(this)) }
        (binding as ActivityProfile2Binding).profileHeaderView.switchProviderListener = object : ProfileHeaderView.ISwitchProvider {
            // Starts the switch in the view model, then refreshes this screen. onProviderSwitched
            // reads the provider from prefs, not from providerName.
            override fun switchProviderTo(providerName: String?) {
                viewModel.switchProvider(providerName.orEmpty()).addTo(compositeDisposable)
                onProviderSwitched()
            }
        }
        (binding as ActivityProfile2Binding).menu.city.setOnClickListener(FilterTopMenuListener1(this))
        (binding as ActivityProfile2Binding).menu.buttonOpenCoupons.setOnClickListener(FilterTopMenuListener2(this))
        (binding as ActivityProfile2Binding).menu.settings.setOnClickListener(FilterTopMenuListener3(this))
        (binding as ActivityProfile2Binding).menu.howToDelete.setOnClickListener(FilterTopMenuListener0(this))

        (binding as ActivityProfile2Binding).menu.pushNotificationSettings.setOnClickListener(CouponActivityListener0(this))
        (binding as ActivityProfile2Binding).menu.notifications.setOnClickListener(CouponActivityListener1(this))
        (binding as ActivityProfile2Binding).menu.chat.setOnClickListener(LoginFieldListener0(this))
        (binding as ActivityProfile2Binding).profileHeaderView.setOnClickListenerDeals(LoginFieldListener1(this))
        (binding as ActivityProfile2Binding).menu.call.setOnClickListener(MainFragmentListener1(this))
        (binding as ActivityProfile2Binding).menu.feedback.setOnClickListener(MainFragmentListener3(this))
        (binding as ActivityProfile2Binding).menu.aboutApp.setOnClickListener(ProfileClickListener(this))


        (binding as ActivityProfile2Binding).menu.placeDeal.setOnClickListener(MainFragmentListener0(this))

        // Draws the header for the current login state and, when logged in, starts loading the
        // profile and the city list.
        showUser()

        // A nonzero categoryId or productId means the screen was opened from a notification; 0 is
        // the default when the extra is absent.
        val categoryId = intent.getLongExtra("categoryId", 0L)
        val productId = intent.getLongExtra("productId", 0L)
        val providerFromNotification = intent.getStringExtra("currentProvider") ?: ""
        if (categoryId != 0L || productId != 0L) {
            val alert = AlertDialog.Builder(this)
            // The notification's provider name picks the label in the message: "pokupon" gives
            // BetaDeals, "drabetor" gives AlphaDeals, and anything else gives an empty label.
            alert.setMessage(getString(R.string.switch_provider_message).format(if (providerFromNotification == "pokupon") "BetaDeals" else if (providerFromNotification == "drabetor") "AlphaDeals" else ""))
            alert.setPositiveButton(getString(R.string.switch_provider_yes)) { dialog: DialogInterface?, which: Int ->
                isNotificationIntentPending = true
                // Toggles between the two provider URLs: if the stored provider is the shop-one
                // URL it switches to shop-two, otherwise to shop-one.
                viewModel.switchProvider(if (prefs.getString("currentProvider") == "https://api.shop-one.example/") "https://api.shop-two.example/" else "https://api.shop-one.example/")
                onProviderSwitched()
                dialog?.dismiss()
            }
            alert.setNegativeButton(R.string.cancel) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
            alert.show()
        }
        (binding as ActivityProfile2Binding).menu.appVersion.text = "v${packageManager.getPackageInfo(packageName, 0).versionName}"
    }

    /**
     * While the header reports a provider switch in progress, back presses are ignored entirely.
     */
    override fun onBackPressed() {
        if ((binding as ActivityProfile2Binding).profileHeaderView.switchInProgress) return
        super.onBackPressed()
    }

    /**
     * The toolbar's home arrow goes through onBackPressed, so the switch-in-progress guard also
     * applies to it. Every item, home or not, is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Only three request/result pairs are acted on. Request 2 with result -2 passes the result and
     * its data to this activity's caller and finishes; 4 with 12 passes 12 and finishes; 3 with 5
     * reloads the profile when a token exists. Other combinations are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == -2) {
            setResult(-2, data)
            finish()
        }
        if (requestCode == 4 && resultCode == 12) {
            setResult(12)
            finish()
        }
        if (requestCode == 3 && resultCode == 5) {
            getTokenByCurrentUser(prefs)?.let { token ->
                getCurrentUserId(prefs)
                viewModel.getUserProfile(token).addTo(compositeDisposable)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Tells the caller whether the provider was switched on this screen
        prefs.set("providerChanged", startingProvider != endingProvider && endingProvider.isNotEmpty())
    }

    /**
     * Zero clears the text instead of showing 0; for example, 5 shows "5".
     */
    fun setCouponsCount(couponsCount: Int) {
        if (couponsCount == 0) {
            (binding as ActivityProfile2Binding).menu.textCouponsCount.text = ""
        } else {
            (binding as ActivityProfile2Binding).menu.textCouponsCount.text = couponsCount.toString()
        }
    }

    /**
     * A null argument falls back to the intent's favouritesCount extra. 0 gives empty text, 100 or
     * more is capped at "99+" (150 shows 99+), and anything else is printed as is, for example 42.
     * The badge is made visible in every case.
     */
    fun setFavouritesCount(favouritesCount: Int?) {
        val count = favouritesCount ?: intent?.getIntExtra("favouritesCount", 0)
        when {
            count == 0 -> (binding as ActivityProfile2Binding).menu.favoritesCount.text = ""
            count != null && count >= 100 -> (binding as ActivityProfile2Binding).menu.favoritesCount.text = "99+"
            else -> (binding as ActivityProfile2Binding).menu.favoritesCount.text = count.toString()
        }
        (binding as ActivityProfile2Binding).menu.favoritesCount.setVisibility(true)
        (binding as ActivityProfile2Binding).menu.favorites.setOnClickListener {
            // The click listener is replaced on each call. With a null or empty token it opens
            // login instead of the favourites screen.
            if (getTokenByCurrentUser(prefs).isNullOrEmpty()) {
                loginResult.launch(AuthActivity.intent(this))
            } else {
                startActivity(Intent(this, FavouritesActivity::class.java))
            }
        }
    }

    /**
     * Copies the provider stored in prefs into endingProvider and into the global
     * DrabetorApplication.BASE_URL, so onStop's comparison and later requests use it.
     */
    fun onProviderSwitched() {
        endingProvider = prefs.getString("currentProvider") ?: ""
        DrabetorApplication.BASE_URL = (prefs.getString("currentProvider") ?: "")
        Log.d("Provider changed", (prefs.getString("currentProvider") ?: ""))
        getTokenByCurrentUser(prefs).let {
            // Without a token the screen drops to guest state: account-only rows are hidden, the
            // coupon count is cleared, the sign-in row is reset, the guest title is set and the
            // favourites count is refetched.
            if (it.isNullOrEmpty()) {
                setMenuOptionsVisibility(false)
                setCouponsCount(0)
                setupSignInOut()
                title = getString(R.string.title_profile_not_registered)
                viewModel.getFavouritesCount().addTo(compositeDisposable)
                // The header is redrawn for the new BASE_URL with no user after a 200 ms delay,
                // posted through a Handler on the current thread's looper.
                Handler().postDelayed(200) {
                    (binding as ActivityProfile2Binding).profileHeaderView.setupView(DrabetorApplication.BASE_URL, null)
                }
            } else {
                getCurrentUserId(prefs)
                // With a token, the profile is refetched for the new provider.
                viewModel.getUserProfile(getTokenByCurrentUser(prefs)!!).addTo(compositeDisposable)
            }
        }
        // This is the same result code that CityListListener sets after a city change.
        setResult(7)
        if (isProviderPokupon()) {
            analytics.reportEvent("providerPokupon")
        } else {
            analytics.reportEvent("providerDrabetor")
        }
        if (isNotificationIntentPending) {
            isNotificationIntentPending = false

            // CLEAR_TOP together with NEW_TASK brings MainActivity forward and clears activities
            // above it. The notification's productId, categoryId and provider are passed on with
            // the same defaults used in onCreate.
            val mainActivityIntent = Intent(this, MainActivity::class.java)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mainActivityIntent.putExtra("productId", intent.getLongExtra("productId", 0L))
            mainActivityIntent.putExtra("categoryId", intent.getLongExtra("categoryId", 0L))
            mainActivityIntent.putExtra("currentProvider", intent.getStringExtra("currentProvider") ?: "")
            // Categories are reloaded only when the notification's provider is now the active one
            mainActivityIntent.putExtra(
                "reloadCategories",
                if (intent.getStringExtra("currentProvider") ?: "" == "drabetor") !isProviderPokupon() else if (intent.getStringExtra(
                        "currentProvider"
                    )
                    ?: "" == "pokupon"
                ) isProviderPokupon() else false
            )
            startActivity(mainActivityIntent)
        }
        // News is reloaded on every switch for the stored provider, falling back to BASE_URL when
        // the preference is missing.
        viewModel.getNews(prefs.getString("currentProvider") ?: DrabetorApplication.BASE_URL).addTo(compositeDisposable)
    }

    /**
     * Shows or hides the account-only rows together with their separators, using one flag.
     */
    fun setMenuOptionsVisibility(visible: Boolean) {
        (binding as ActivityProfile2Binding).menu.run {
            buttonOpenCoupons.setVisibility(visible)
            couponSeparator.setVisibility(visible)
            settings.setVisibility(visible)
            settingsSeparator.setVisibility(visible)
            inviteSeparator.setVisibility(visible)
            notifications.setVisibility(visible)
            howToDelete.setVisibility(visible)
            howToDeleteSeparator.setVisibility(visible)
        }
    }

    fun setupSignInOut() {
        // Only a null token counts as signed out here.
        val isAuthenticated = getTokenByCurrentUser(prefs) != null

        (binding as ActivityProfile2Binding).menu.signInOut.text = if (isAuthenticated)
            getString(R.string.title_sign_out)
        else
            getString(R.string.title_sign_in)

        (binding as ActivityProfile2Binding).menu.imgSignInOut.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (isAuthenticated) R.drawable.ic_log_in_redesign else R.drawable.ic_log_out_redesign
            )
        )

        (binding as ActivityProfile2Binding).menu.signOut.setOnClickListener {
            // isAuthenticated is captured when the listener is set, so a click uses the state from
            // the most recent setupSignInOut call.
            if (isAuthenticated) {
                // Signed-in users must confirm in a dialog that cannot be cancelled; Yes reports
                // use_logout and starts the logout in the view model.
                val signOutDialog = AlertDialog.Builder(this)
                signOutDialog.setTitle(R.string.title_logout)
                signOutDialog.setMessage(R.string.message_logout)
                signOutDialog.setPositiveButton(R.string.button_yes) { _, _ ->
                    analytics.reportEvent("use_logout")
                    viewModel.logout().addTo(compositeDisposable)
                }
                signOutDialog.setNegativeButton(R.string.button_no) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                }

                val dialog: AlertDialog = signOutDialog.create()
                dialog.setCancelable(false)
                dialog.show()
            } else {
                loginResult.launch(AuthActivity.intent(this))
            }
        }
    }

    /**
     * The favourites and news counts are refetched on each resume, so they are current after
     * returning from other screens. News uses the stored provider, or BASE_URL when it is missing.
     */
    override fun onResume() {
        super.onResume()


        viewModel.getFavouritesCount().addTo(compositeDisposable)
        viewModel.getNewsCount(prefs.getString("currentProvider") ?: DrabetorApplication.BASE_URL).addTo(compositeDisposable)
    }

    /**
     * The cached city title from prefs is shown first. A user id of 0 or a null or empty token
     * draws the guest header; otherwise the profile, the favourites count and the city list are
     * loaded.
     */
    fun showUser() {

        getCurrentUserId(prefs).let {
            val getTokenByCurrentUser = getTokenByCurrentUser(prefs)

            (binding as ActivityProfile2Binding).menu.titleCity.text = prefs.getString("selectedCityTitle")

            if (it == 0L || getTokenByCurrentUser.isNullOrEmpty()) {
                title = getString(R.string.title_profile_not_registered)
                setupSignInOut()
                (binding as ActivityProfile2Binding).profileHeaderView.setupView(DrabetorApplication.BASE_URL, null)
            } else {
                viewModel.getUserProfile(getTokenByCurrentUser).addTo(compositeDisposable)
                viewModel.getFavouritesCount().addTo(compositeDisposable)
                // Cities are fetched on the io scheduler and handled on the main thread. The city
                // matching selectedCityId replaces the cached title; if none matches, the cached
                // title stays, and errors are ignored.
                viewModel.cityRepository
                    .getFromNetwork()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = { }, onNext = { cities ->
                        val city = cities.firstOrNull { city -> city.id == prefs.getLong("selectedCityId") }

                        (binding as ActivityProfile2Binding).menu.titleCity.text = city?.title ?: prefs.getString("selectedCityTitle")
                    }).addTo(compositeDisposable)
            }
        }
    }
}
