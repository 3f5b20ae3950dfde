/*
 * Builds the DrabetorApi implementation: a Retrofit instance with RxJava2 call adapters and a Gson
 * converter, running over an OkHttp client. That client adds language and client headers, keeps a
 * disk cache and picks its timeouts from the network state seen at build time. The api property is
 * created from the provider URL stored in Prefs and replaced whenever updateProvider runs. Anyone
 * still holding an older api reference keeps using the old base URL. mergeProfiles always calls
 * through whichever api is current.
 */
package ua.drabetor.app.api

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.Log

import com.google.gson.Gson

import io.reactivex.Single

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getSelectedLang
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.utils.getTokenByProvider
import ua.drabetor.app.v2.data.network.models.dto.Tokens

class RetrofitService(val context: Context, val prefs: Prefs) {

    /**
     * Runs during construction, after context and prefs are set. updateProvider both assigns api
     * and returns it, and it also overwrites DrabetorApplication.BASE_URL at startup.
     */
    var api: DrabetorApi = updateProvider(prefs.getString("currentProvider") ?: "https://api.shop-one.example/")

    /**
     * Rebuilds the whole Retrofit stack for a new base URL and also writes it to
     * DrabetorApplication.BASE_URL, so the global and this api stay in step. Retrofit requires
     * the base URL to end with "/" for relative paths to resolve under it.
     */
    fun updateProvider(providerUrl: String): DrabetorApi {
        DrabetorApplication.BASE_URL = providerUrl
        Log.d("Provider changed", providerUrl)
        prefs.getSelectedLang()
        // Each call builds a new OkHttpClient, so the connection check behind the timeouts runs
        // again at every provider change.
        api = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(provideOkHttpClient(context, prefs))
            .baseUrl(providerUrl)
            .build()
            .create(DrabetorApi::class.java)
        return api
    }

    /**
     * oauth/change_token: sends the stored token of each provider; the answer keeps the valid ones
     * and has null for the others.
     */
    fun mergeProfiles(): Single<Tokens> = api.changeToken(
        prefs.getTokenByCurrentUser() ?: "",
        Tokens(
            pnToken = prefs.getTokenByProvider("https://api.shop-one.example/"),
            sdToken = prefs.getTokenByProvider("https://api.shop-two.example/")
        )
    )

    companion object {

        @JvmStatic
        fun provideOkHttpClient(context: Context, prefs: Prefs): OkHttpClient {
            // 5 * 1024 * 1024 = 5,242,880 bytes, kept under the app's cache directory.
            val cacheSize = 5 * 1024 * 1024L
            val myCache = Cache(context.cacheDir, cacheSize)
            val languageInterceptor = Interceptor { chain ->
                val lang = prefs.getSelectedLang()
                val ongoing = chain.request()
                val request = ongoing.newBuilder()
                    .addHeader("Accept-Language", lang)
                    .addHeader("Client", "ANDROID")
                    .addHeader("App-version", "7.7.3")
                    .build()

                chain.proceed(request)
            }

            val oc = OkHttpClient.Builder()

            // Mobile networks of 3G class and above, and Wi-Fi, count as fast
            val isConnectionFast = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let {
                // With no active network, networkInfo is null, so isConnected is null and the
                // block yields false, which selects the 60-second timeouts.
                val networkInfo = it.activeNetworkInfo
                val isConnected = networkInfo?.isConnected
                val type = networkInfo?.type
                val subType = networkInfo?.subtype

                if (isConnected == true) {
                    if (0 == type) {
                        // Listed subtypes give true; any other, such as NETWORK_TYPE_EDGE or
                        // NETWORK_TYPE_GPRS, gives false.
                        when (subType) {
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_LTE,
                            TelephonyManager.NETWORK_TYPE_HSUPA,
                            TelephonyManager.NETWORK_TYPE_EHRPD,
                            TelephonyManager.NETWORK_TYPE_EVDO_B,
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_EVDO_0 -> {
                                true
                            }
                            else -> {
                                false
                            }
                        }


                    } else 1 == type
                } else false

            }

            val cacheInterceptor = CacheInterceptor()
            // Connect, read and write timeouts are each 15 s on a fast connection and 60 s
            // otherwise, fixed for the life of this client.
            oc.cache(myCache)
                .connectTimeout(if (isConnectionFast) 15L else 60L, TimeUnit.SECONDS)
                .readTimeout(if (isConnectionFast) 15L else 60L, TimeUnit.SECONDS)
                .writeTimeout(if (isConnectionFast) 15L else 60L, TimeUnit.SECONDS)

            // As an application interceptor, the header step runs once per call, before the cache
            // is consulted. The cache interceptor is a network interceptor, so it only sees
            // requests that actually reach the server.
            oc.addInterceptor(languageInterceptor)
            oc.addNetworkInterceptor(cacheInterceptor)

            return oc.build()
        }
    }

    /**
     * Replaces any Cache-Control header the server sent with public, max-age=1. Because it runs
     * before OkHttp stores the response, a cached entry counts as fresh for one second; after
     * that, a hit needs revalidation or a new fetch.
     */
    class CacheInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            return originalResponse.newBuilder()
                .header("Cache-Control", "public, max-age=1")
                .build()
        }
    }
}
