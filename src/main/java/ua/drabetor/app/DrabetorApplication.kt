/*
 * Configures the application process at startup. The Kodein graph is built lazily on first access,
 * and `onCreate` reaches it through `Prefs`, which resolves the imported modules. `onCreate` then
 * fills in default preferences and applies the language and night mode. It starts the push, crash
 * and Rx handlers and runs a one-time preference migration that asks the profile repository to
 * resolve stored tokens. Last, it deletes downloaded coupon files. The companion's mutable
 * `BASE_URL` is read here for logging and the user-id key, and it decides the provider colour.
 */
package ua.drabetor.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Environment
import android.provider.Settings

import androidx.appcompat.app.AppCompatDelegate

import com.facebook.appevents.AppEventsLogger
import com.facebook.stetho.Stetho
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import com.onesignal.OneSignal

import dagger.hilt.android.HiltAndroidApp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Locale
import java.util.UUID

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.di.dataModule
import ua.drabetor.app.di.repositoryModule
import ua.drabetor.app.di.utilsModule
import ua.drabetor.app.di.viewModelModule
import ua.drabetor.app.gcm.OneSignalNotificationOpenHandler
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.location.LocationService

@HiltAndroidApp
class DrabetorApplication : Hilt_DrabetorApplication(), KodeinAware {

    /**
     * `Kodein.lazy` defers building these bindings until the first `kodein` access, and in
     * `onCreate` that is the `Prefs` lookup. Each `singleton` is created once, when first
     * resolved.
     */
    override val kodein = Kodein.lazy {

        bind<Context>() with singleton { applicationContext }
        bind<Application>("app") with singleton { this@DrabetorApplication }
        bind<Tracker>() with singleton { GoogleAnalytics.getInstance(instance<Application>("app")).newTracker("GA_TRACKING_ID") }
        bind<FirebaseAnalytics>() with singleton { FirebaseAnalytics.getInstance(instance<Application>("app")) }
        bind<AppEventsLogger>() with singleton { AppEventsLogger.newLogger(instance<Application>("app")) }
        // The partner number is read from `Prefs` only when this singleton is first created. If
        // that happens before `onCreate` stores `partnerNumber` from the assets, the tracker keeps
        // the older value, possibly null.
        bind<AnalyticsTrackers>() with singleton {
            AnalyticsTrackers(
                instance("app"),
                this@DrabetorApplication.direct.instance(),
                this@DrabetorApplication.direct.instance(),
                this@DrabetorApplication.direct.instance(),
                this@DrabetorApplication.direct.instance<Prefs>().getString("partnerNumber")
            )
        }
        bind<LocationService>() with singleton {
            LocationService(instance<Context>(), instance<Prefs>())
        }
        bind<ConnectivityManager>() with singleton { instance<Application>("app").getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager }

        import(dataModule, true)
        import(utilsModule)
        import(repositoryModule)
        import(viewModelModule)
    }

    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()

        AndroidThreeTen.init(this)

        log("URL $BASE_URL")
        log("Locale ${Locale.getDefault()}")
        log("Locale language ${Locale.getDefault().language}")

        Stetho.initializeWithDefaults(this)

        // The defaults below use `setIfAbsent`, so values stored on an earlier launch are kept.
        // Only the first run writes them.
        val appPrefs = kodein.direct.instance<Prefs>().apply {
            val selectedLang = getString("selectedLang", "drabetor")
            // With no saved language, the system language is used only if it is "ru" or "en". For
            // example, a device set to "de" gets "uk". The choice is saved, so later launches take
            // the else branch.
            if (selectedLang.isNullOrBlank()) {
                var defaultLang = Locale.getDefault().language
                defaultLang = if (defaultLang == "ru" || defaultLang == "en") {
                    defaultLang
                } else {
                    "uk"
                }

                set("selectedLang", defaultLang)

                applicationContext.setLanguage(defaultLang)
                Locale.setDefault(Locale(defaultLang))
            } else {
                applicationContext.setLanguage(selectedLang)

                Locale.setDefault(Locale(selectedLang))
            }

            setIfAbsent("notificationsEnabled", true)
            setIfAbsent("notificationsSoundEnabled", true)
            setIfAbsent("notificationsVibrateEnabled", true)
            setIfAbsent("userId$BASE_URL", -1L)
            setIfAbsent("gameNeedShowWelcomeDialog", true)
            // This flag makes the migration block further down run on the first launch after
            // install.
            setIfAbsent("shouldMigratePrefs", true)

            // A random UUID is generated on every start but only stored once. It therefore stays
            // fixed for the life of the stored preferences.
            setIfAbsent("androidId", UUID.randomUUID().toString())
            setIfAbsent(
                "deviceId",
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            )

            // Takes the first root asset whose name ends in ".txt" and strips the extension, so
            // "123.txt" gives partner number "123". Nothing is stored when there are no assets or
            // no such file.
            resources.assets
                .list("")
                ?.takeIf(Array<String>::isNotEmpty)
                ?.find { it.endsWith(".txt") }
                ?.replace(".txt", "")
                ?.let { setIfAbsent("partnerNumber", it) }

            val themeMode = getInt("themeMode", 0)

            // The values 1 and 2 match `AppCompatDelegate.MODE_NIGHT_NO` and `MODE_NIGHT_YES`. The
            // first run follows the system but records its current state: a dark system stores 2.
            // From then on the stored fixed mode is applied, and the app no longer follows the
            // system.
            if (themeMode != 0) {
                AppCompatDelegate.setDefaultNightMode(themeMode)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                val newTheme = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> 2
                    Configuration.UI_MODE_NIGHT_NO -> 1
                    else -> 1
                }
                set("themeMode", newTheme)
            }
        }

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId("ONESIGNAL_APP_ID")
        OneSignal.setNotificationOpenedHandler(
            OneSignalNotificationOpenHandler(
                applicationContext,
                appPrefs,
                UTMHolder
            )
        )

        // Crash reporting uses a separate secret when the package name ends in "stage".
        val appSecret = if (packageName.endsWith("stage")) {
            "APP_CENTER_STAGE_SECRET"
        } else {
            "APP_CENTER_SECRET"
        }

        AppCenter.start(
            this, appSecret,
            Crashes::class.java
        )

        // Undeliverable Rx errors are ignored instead of crashing the app
        RxJavaPlugins.setErrorHandler { }

        // This is a second `Prefs` object, separate from the `appPrefs` resolved from Kodein
        // above.
        val prefs = Prefs(this)

        // The flag becomes false only when a `currentProvider` is found. Without one, this check
        // repeats on every start.
        if (prefs.getBoolean("shouldMigratePrefs", "drabetor")) {
            val activeStore = prefs.getLong("activeStore", 0L, "Prefs")
            if (activeStore != 0L) prefs.set("selectedCityId", activeStore)

            val currentProvider = prefs.getString("currentProvider", "Prefs")
            if (!currentProvider.isNullOrEmpty()) {

                prefs.set("currentProvider", prefs.getString("currentProvider", "Prefs"))
                prefs.set(
                    "quickTourViewed",
                    prefs.getBoolean("status_quick_tour_viewed", "Prefs")
                )

                val profileRepository = kodein.direct.instance<IProfileRepository>()

                // Each stored token is resolved to a profile. The token is then saved again under
                // a key built from that profile's id, and the id is saved under the provider's
                // user-id key.
                val pokupBearerToken = prefs.getString("bearerTokenhttps://api.shop-one.example/", "Prefs")
                if (!pokupBearerToken.isNullOrEmpty()) {
                    profileRepository.updateProvider("https://api.shop-one.example/")
                    // The results are delivered on the main thread. Since `onCreate` itself runs
                    // there, `onNext` and `onError` fire only after the flag has already been set
                    // to false. On error the flag is set back to true, so the migration runs again
                    // on the next start.
                    profileRepository.getProfileFromNetwork(pokupBearerToken).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = {
                            it.printStackTrace()
                            prefs.set("shouldMigratePrefs", true)
                        }, onNext = {
                            prefs.set("userIdhttps://api.shop-one.example/", it.id)
                            prefs.set("bearerToken${it.id}", pokupBearerToken)
                        })
                }

                val drabetorBearerToken = prefs.getString("bearerTokenhttps://api.shop-two.example/", "Prefs")
                if (!drabetorBearerToken.isNullOrEmpty()) {
                    // `updateProvider` is called before each request. This suggests the repository
                    // directs `getProfileFromNetwork` by the current provider, so the two requests
                    // are set up one after the other.
                    profileRepository.updateProvider("https://api.shop-two.example/")
                    profileRepository.getProfileFromNetwork(drabetorBearerToken).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = {
                            it.printStackTrace()
                            prefs.set("shouldMigratePrefs", true)
                        }, onNext = {
                            prefs.set("userIdhttps://api.shop-two.example/", it.id)
                            prefs.set("bearerToken${it.id}", drabetorBearerToken)
                        })
                }

                // This restores the active provider after the two requests above changed it. The
                // non-null assertion throws if "currentProvider" is missing under "drabetor".
                profileRepository.updateProvider(prefs.getString("currentProvider", "drabetor")!!)

                prefs.set("gameNeedShowWelcomeDialog", prefs.getBoolean("game_welcome_dialog", "Prefs"))

                prefs.set("shouldMigratePrefs", false)
            }

        }

        // Only entries directly inside the coupons folder are deleted. `File.delete` fails for
        // non-empty subfolders, and those are left in place.
        val path = "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/coupons/"
        val directory = File(path)
        if (directory.isDirectory) {
            val children = directory.list()
            if (children != null) {
                for (item in children) {
                    File(directory, item).delete()
                }
            }
        }
    }

    companion object {
        /**
         * `BASE_URL` is mutable. The `userId` default key in `onCreate` and `getProviderColor`
         * both read whatever value it holds at call time.
         */
        @JvmField
        var BASE_URL = "https://api.shop-one.example/"

        @JvmStatic
        fun getProviderColor() = if (BASE_URL == "https://api.shop-one.example/") {
            R.color.secondaryBlue
        } else {
            R.color.secondaryGreen
        }
    }
}
