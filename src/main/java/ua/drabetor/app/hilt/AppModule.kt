package ua.drabetor.app.hilt

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.feature.utils.PdfDownloader
import ua.drabetor.app.utils.Prefs

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun providePreferences(@ApplicationContext context: Context): Prefs = Prefs(context)

    /**
     * UTMHolder is an object, so every injection gets the one process-wide instance.
     */
    @Provides
    @Singleton
    fun provideUTMHolder(): UTMHolder = UTMHolder

    @Provides
    @Singleton
    fun providePdfDownloader(@ApplicationContext context: Context, prefs: Prefs): PdfDownloader =
        PdfDownloader(context, prefs)
}
