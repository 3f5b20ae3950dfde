package ua.drabetor.app.testing

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.BackendStub
import ua.drabetor.app.utils.Prefs

/**
 * What the device and the backend give the app under Robolectric: the backend stand-in, the
 * content providers the manifest declares (Android creates them at start, Robolectric doesn't),
 * a main looper that runs while a test waits, and the stored choices of an earlier session.
 */
object AppHost {
    const val SHOP_ONE = "https://api.shop-one.example/"
    const val SHOP_TWO = "https://api.shop-two.example/"
    const val KYIV = 1L

    val app: Context get() = ApplicationProvider.getApplicationContext()

    /** A fresh backend and the manifest's providers; call first in each test. */
    fun start(): BackendStub {
        val backend = BackendStub.start()
        backend.reset()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
        }
        return backend
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** A provider and a city chosen in an earlier session, as the selection screen stores them. */
    fun choose(provider: String = SHOP_ONE, cityId: Long = KYIV) {
        val prefs = Prefs(app)
        prefs["currentProvider"] = provider
        prefs["selectedCityId"] = cityId
    }

    /** Signs the stand-in's user in on [provider] and stores the account as the app's sign-in does. */
    fun signIn(provider: String = SHOP_ONE, email: String = userEmail(provider), password: String = "secret123") {
        val body = JSONObject(mapOf("email" to email, "password" to password)).toString()
        val request = Request.Builder().url(provider + "oauth/signin")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val json = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
        val token = json.getJSONObject("token")
        val id = json.getJSONObject("user").getLong("id")
        val prefs = Prefs(app)
        prefs["userId$provider"] = id
        prefs["bearerToken$id"] = token.getString("token_type") + " " + token.getString("access_token")
    }

    fun userEmail(provider: String) = if (provider == SHOP_TWO) "user@shop-two.example" else "user@shop-one.example"
}
