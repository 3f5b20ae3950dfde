/*
 * Supplies checkout helpers to Hilt: an error generator built on the application context, and a
 * Google Pay manager built from Prefs.
 */
package ua.drabetor.app.feature.checkout.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ua.drabetor.app.feature.checkout.presentation.CheckoutErrorGenerator
import ua.drabetor.app.feature.checkout.presentation.utils.GooglePayManager
import ua.drabetor.app.utils.Prefs

@Module
@InstallIn(SingletonComponent::class)
object CheckoutUtilsModule {

    /**
     * Singleton scope, so one generator holding the application context, not an Activity, is
     * shared by all injectors.
     */
    @Provides
    @Singleton
    fun provideCheckoutErrorGenerate(@ApplicationContext context: Context): CheckoutErrorGenerator {
        return CheckoutErrorGenerator(context)
    }

    /**
     * This binding has no scope, so each injection gets a new GooglePayManager.
     */
    @Provides
    fun provideGooglePayManager(prefs: Prefs): GooglePayManager = GooglePayManager(prefs)
}
