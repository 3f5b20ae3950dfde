package ua.drabetor.app.hilt

import android.app.Application
import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.utils.Prefs

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    @Provides
    @Singleton
    fun provideGoogleTracker(@ApplicationContext context: Context): Tracker =
        GoogleAnalytics.getInstance(context).newTracker("UA-XXXXXXXX-X")

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun provideAppEventsLogger(@ApplicationContext context: Context): AppEventsLogger =
        AppEventsLogger.newLogger(context)

    /**
     * The partner id depends on whether a partner number is stored.
     */
    @Provides
    @Singleton
    @Named("partnerId")
    fun partnerId(prefs: Prefs): String =
        if (prefs.getString("partnerNumber", "drabetor") != null) "YOUR_PARTNER_ID"
        else "YOUR_FALLBACK_PARTNER_ID"

    @Provides
    @Singleton
    fun providerAnalyticsTracker(
        application: Application,
        tracker: Tracker,
        firebaseAnalytics: FirebaseAnalytics,
        facebookLogger: AppEventsLogger,
        @Named("partnerId") partnerId: String
    ): AnalyticsTrackers = AnalyticsTrackers(application, tracker, firebaseAnalytics, facebookLogger, partnerId)
}
