/*
 * Serves as the shared parent for screens that use view binding. Prefs and AnalyticsTrackers come
 * from the closest Kodein container. onCreate follows a fixed order: it registers a network
 * callback, applies the stored language and theme, wires the view model's error and network
 * observers, reports the screen to analytics, and only then inflates the subclass binding. Night
 * mode is kept in line with a stored "themeMode" value, or with the system setting, in both
 * onConfigurationChanged and onResume. Losing a matching network opens NetworkActivity, Rx
 * subscriptions are cleared in onStop, and the callback registered in onCreate is unregistered in
 * onDestroy.
 */
package ua.drabetor.app.ui.activity

import android.app.UiModeManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import io.reactivex.disposables.CompositeDisposable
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
import ua.drabetor.app.setVisibility
import ua.drabetor.app.toast
import ua.drabetor.app.ui.viewmodel.BaseViewModel
import ua.drabetor.app.ui.viewmodel.BaseViewModel.ConnectionStates
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getSelectedLang
import ua.drabetor.app.v2.presentation.internet.NetworkActivity

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), KodeinAware {

  override val kodein: Kodein by closestKodein()
  override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
  /**
   * With no trigger, each property declared with by instance() is resolved from the container on
   * its first access, not when the activity object is built.
   */
  override val kodeinTrigger: KodeinTrigger? get() = null

  val prefs: Prefs by instance()
  val analytics: AnalyticsTrackers by instance()

  /**
   * Must be usable by the time onCreate calls initObservers, which reads its errorLiveData and
   * networkLiveData.
   */
  abstract val viewModel: BaseViewModel
  private val isHandleNetwork = true

  val compositeDisposable = CompositeDisposable()
  /**
   * Assigned only at the end of onCreate; observers registered earlier still find it set, because
   * LiveData delivers values only once the lifecycle is at least started.
   */
  lateinit var binding: VB

  abstract fun inflateBinding(inflater: LayoutInflater): VB

  open fun initObservers() {
    // Null or blank messages are written to the log instead of being shown as a toast.
    viewModel.errorLiveData.observe(this, {
      if (!it.isNullOrBlank()) {
        toast(it)
      } else {
        Log.w("BaseActivity", "Error live data posted value is null")
      }
    })

    viewModel.networkLiveData.observe(this, {
      if (it != null) {
        // Looked up on every change and null in layouts without the banner; the safe calls below
        // then make the whole update a no-op.
        val view = findViewById<TextView>(R.id.connectivity_error)
        when (it) {
          ConnectionStates.DISCONNECTED -> {
            view?.setBackgroundColor(ContextCompat.getColor(this, R.color.connection_error))
            view?.setText(R.string.internet_connection_is_not_available)
            view?.setVisibility(true)
          }

          ConnectionStates.CONNECTING -> {
            view?.setBackgroundColor(ContextCompat.getColor(this, R.color.connection_reviving))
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
    })
  }

  /**
   * A stored "themeMode" other than 0 wins. Otherwise the UiModeManager mode is mapped to the
   * AppCompat constant, and any other value, such as MODE_NIGHT_AUTO, becomes
   * MODE_NIGHT_FOLLOW_SYSTEM. The activity is then recreated after super so the new mode and
   * configuration take effect.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
    if (prefs.getInt("themeMode") != 0) {
      AppCompatDelegate.setDefaultNightMode(prefs.getInt("themeMode"))
    } else {
      val nightMode = when (uiModeManager.nightMode) {
        UiModeManager.MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
        UiModeManager.MODE_NIGHT_NO -> AppCompatDelegate.MODE_NIGHT_NO
        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
      }
      AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    super.onConfigurationChanged(newConfig)
    recreate()
  }

  /**
   * Glide requests bound to this activity's lifecycle, created on first use.
   */
  val requestManager: RequestManager by lazy {
    Glide.with(this)
  }

  private val networkCallback = object : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
      super.onAvailable(network)
    }

    // Runs when a network matching request is lost; isHandleNetwork is fixed to true, so each such
    // loss starts NetworkActivity.
    override fun onLost(network: Network) {
      super.onLost(network)
      if (isHandleNetwork) NetworkActivity.start(this@BaseActivity)
    }
  }
  /**
   * Only networks that are both unmetered and internet-capable match, so the loss of a metered
   * network never reaches the callback.
   */
  private val request: NetworkRequest = NetworkRequest.Builder()
    .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    .build()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    // Registered once per instance and balanced by the unregister call in onDestroy.
    cm.registerNetworkCallback(request, networkCallback)

    // Language and theme are applied before inflation so the layout is built with the right
    // resources and style.
    if (prefs.getSelectedLang() != getConfigurationLanguage()) {
      setLanguage(prefs.getSelectedLang())
    }
    setTheme()
    initObservers()
    analytics.onStartScreen(this)

    val inflater = LayoutInflater.from(this)
    // Subclasses build their binding here, and its root becomes the content view.
    binding = inflateBinding(inflater)
    setContentView(binding.root)
  }

  /**
   * The toolbar home button acts as back; every item, including ones not matched here, is reported
   * as handled by returning true.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when {
      item.itemId == android.R.id.home -> {
        onBackPressed()
      }
    }
    return true
  }

  override fun onResume() {
    super.onResume()
    // An explicit stored YES or NO is applied only when it differs from the current default,
    // because changing the default recreates started AppCompat activities.
    if (prefs.getInt("themeMode") == AppCompatDelegate.MODE_NIGHT_NO
            || prefs.getInt("themeMode") == AppCompatDelegate.MODE_NIGHT_YES
    ) {
      if (AppCompatDelegate.getDefaultNightMode() != prefs.getInt("themeMode")) {
        AppCompatDelegate.setDefaultNightMode(prefs.getInt("themeMode"))
      }
    } else {
      val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
      val sysNightMode = when (uiModeManager.nightMode) {
        UiModeManager.MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
        UiModeManager.MODE_NIGHT_NO -> AppCompatDelegate.MODE_NIGHT_NO
        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
      }
      // Follows the system only when its mode is not automatic and differs from the current
      // default. For example, system MODE_NIGHT_YES with a default of FOLLOW_SYSTEM sets
      // MODE_NIGHT_YES.
      if (AppCompatDelegate.getDefaultNightMode() != sysNightMode && uiModeManager.nightMode != UiModeManager.MODE_NIGHT_AUTO) {
        val nightMode = when (uiModeManager.nightMode) {
          UiModeManager.MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
          UiModeManager.MODE_NIGHT_NO -> AppCompatDelegate.MODE_NIGHT_NO
          else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
      }
    }
  }

  override fun onStop() {
    super.onStop()
    // Uses clear rather than dispose, so the same container keeps accepting subscriptions if the
    // activity is started again.
    compositeDisposable.clear()
  }

  override fun onDestroy() {
    val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    cm.unregisterNetworkCallback(networkCallback)
    super.onDestroy()
  }

  /**
   * Chooses the style by the stored provider: that one address, or no stored provider at all,
   * gives the Pokupon theme; any other provider gives the DrabeTor theme.
   */
  fun setTheme() {
    val theme =
      when {
        prefs.getString("currentProvider") == "https://api.shop-one.example/" -> {
          R.style.AppThemeBase_Pokupon
        }
        else -> {
          if (!prefs.getString("currentProvider").isNullOrEmpty()) R.style.AppThemeBase_DrabeTorTheme
          else R.style.AppThemeBase_Pokupon
        }
      }
    // The resolved style id is an Int, so this calls the platform Activity.setTheme(Int) overload
    // rather than this method.
    setTheme(theme)
  }
}
