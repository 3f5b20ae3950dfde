/*
 * Base for the app's activities. In onCreate it watches unmetered internet networks, applies the
 * stored language and provider theme and reports the screen to analytics, and only then inflates
 * the subclass's binding and shows it. Night mode is matched to the stored "themeMode" preference
 * on each resume and on configuration changes. Losing a watched network opens NetworkActivity
 * unless a subclass turns that off.
 */
package ua.drabetor.app.v2.presentation.base

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.getConfigurationLanguage
import ua.drabetor.app.setLanguage
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getSelectedLang
import ua.drabetor.app.v2.presentation.internet.NetworkActivity

abstract class BaseActivity<VB: ViewBinding> : AppCompatActivity, KodeinAware{
    constructor(): super()
    constructor(@LayoutRes layout: Int) : super(layout)


    /**
     * Subclasses build their binding here; it is called once in onCreate, after language and theme
     * are set, and its result is stored in binding.
     */
    abstract fun inflateBinding(layoutInflater: LayoutInflater): VB

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override val kodeinTrigger: KodeinTrigger?
        get() = null

    private val handleNetwork = true

    override val kodein: Kodein by closestKodein()

    val prefs: Prefs by instance()

    val analytics: AnalyticsTrackers by instance()

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lasts as long as the activity;
     * each event is forwarded to the overridable hooks.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            findConnection()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            lostConnection()
        }
    }

    /**
     * A network matches only when it is both unmetered and internet-capable, so losing a metered
     * connection never reaches onLost here.
     */
    private val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    lateinit var binding: VB

    /**
     * Subclasses return false to keep lostConnection from opening NetworkActivity; the default
     * reads handleNetwork, which is always true.
     */
    open fun isHandleNetwork(): Boolean {
        return handleNetwork
    }

    open fun findConnection() {
    }

    /**
     * Runs for every lost matching network and starts NetworkActivity each time while network
     * handling is on.
     */
    open fun lostConnection() {
        if (isHandleNetwork()) {
            startActivity(Intent(
                this, NetworkActivity::class.java
            )
            )
        }
    }

    private fun checkLang() {
        if (prefs.getSelectedLang() != getConfigurationLanguage()) {
            setLanguage(prefs.getSelectedLang())
        }
    }

    /**
     * Values 1 and 2 map to no and yes; anything else becomes MODE_NIGHT_AUTO.
     */
    fun toUiModeManagerValue(mode: Int) = when (mode) {
        1 -> UiModeManager.MODE_NIGHT_NO
        2 -> UiModeManager.MODE_NIGHT_YES
        else -> UiModeManager.MODE_NIGHT_AUTO
    }

    /**
     * When given UiModeManager.nightMode, 0 (auto) and any unknown value fall back to following
     * the system.
     */
    fun toAppCompatDelegate(mode: Int) = when (mode) {
        1 -> AppCompatDelegate.MODE_NIGHT_NO
        2 -> AppCompatDelegate.MODE_NIGHT_YES
        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }



    /**
     * A stored themeMode of 1 or 2 is applied unchanged. Otherwise the system mode is mapped, and
     * a system mode of 0 leaves the default as it is. Example: themeMode 0, system 2, default 1,
     * so the default becomes MODE_NIGHT_YES.
     */
    private fun checkWhetherShouldChangeTheme() {
        if(prefs.getInt("themeMode") == 1 || prefs.getInt("themeMode") == 2) {
            if(AppCompatDelegate.getDefaultNightMode() != prefs.getInt("themeMode") ) {
                @Suppress("DEPRECATION")
                AppCompatDelegate.setDefaultNightMode(prefs.getInt("themeMode"))
            }
        } else {
            val uiManager =
                (this.getSystemService(Context.UI_MODE_SERVICE)) as UiModeManager
            if(AppCompatDelegate.getDefaultNightMode() != toAppCompatDelegate(uiManager.nightMode) ) {
                if(uiManager.nightMode != 0) {
                    AppCompatDelegate.setDefaultNightMode(toAppCompatDelegate(uiManager.nightMode))
                }
            }
        }
    }


    /**
     * An empty or missing provider, or the exact shop URL, selects the Pokupon theme; any other
     * provider selects the DrabeTor theme.
     */
    private fun  setTheme() {
        val resourceID =
        if(prefs.getString("currentProvider") != "https://api.shop-one.example/") {
            when (prefs.getString("currentProvider").isNullOrEmpty()) {
                true -> R.style.AppThemeBase_Pokupon
                else -> R.style.AppThemeBase_DrabeTorTheme
            }
        } else  R.style.AppThemeBase_Pokupon
        // Calls the Activity's setTheme(Int) overload; because it runs before the binding is
        // inflated, the views get the chosen theme.
        setTheme(resourceID)

    }


    /**
     * Unlike the onResume check, any nonzero themeMode is passed straight through, and the
     * activity is recreated every time this runs.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {

        val uiManager =
            (this.getSystemService(Context.UI_MODE_SERVICE)) as UiModeManager
        if(prefs.getInt("themeMode") != 0) {
            AppCompatDelegate.setDefaultNightMode(prefs.getInt("themeMode"))
        } else {
            AppCompatDelegate.setDefaultNightMode(toAppCompatDelegate(uiManager.nightMode))}
        super.onConfigurationChanged(newConfig)
        recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val connectivityManager =
            (getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        connectivityManager.registerNetworkCallback(request, networkCallback)

        // checkLang and setTheme must run before inflateBinding, so that the binding is inflated
        // under the chosen theme.
        checkLang()
        setTheme()
        analytics.onStartScreen(this)
        val inflater = LayoutInflater.from(this)
        binding = inflateBinding(inflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        checkWhetherShouldChangeTheme()
    }

    override fun onDestroy() {
        val connectivityManager =
            (getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * Consumes every menu item by returning true; only the home button does anything, acting as
     * back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }
}
