package ua.drabetor.app.hilt

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.drabetor.app.feature.auth.data.AuthApi
import ua.drabetor.app.feature.checkout.data.api.CheckoutApi
import ua.drabetor.app.feature.cities.data.CitiesApi
import ua.drabetor.app.feature.deals.data.source.DealsApi
import ua.drabetor.app.feature.profile.data.ProfileApi
import ua.drabetor.app.utils.Prefs

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context, prefs: Prefs): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .addInterceptor(PrefsInterceptor(prefs))
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
            .build()

    /**
     * Unscoped: the base URL of the selected provider is read whenever an API below is first built.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, prefs: Prefs): Retrofit =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)
            .baseUrl(prefs.getString("currentProvider", "drabetor") ?: "https://api.shop-one.example/")
            .build()

    @Provides
    @Singleton
    fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    @Provides
    @Singleton
    fun provideCheckoutApi(retrofit: Retrofit): CheckoutApi = retrofit.create(CheckoutApi::class.java)

    @Provides
    @Singleton
    fun provideDealsApi(retrofit: Retrofit): DealsApi = retrofit.create(DealsApi::class.java)

    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    @Singleton
    fun provideCitiesApi(retrofit: Retrofit): CitiesApi = retrofit.create(CitiesApi::class.java)
}
