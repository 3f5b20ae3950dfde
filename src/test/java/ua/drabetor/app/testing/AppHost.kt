/*
 * Test harness for the app under Robolectric. start resets static state and backend data and
 * creates the content providers the manifest declares. Tests then seed Prefs through choose and
 * signIn, drive screens while idleUntil runs the main looper and polls a condition, and read what
 * a user sees through visibleTexts. signIn and profile call the backend directly over OkHttp and
 * use the Prefs keys userId<provider> and bearerToken<id>, so tests and app share one record of
 * each sign-in. completeDownloads does the platform's part for DownloadManager.
 */
package ua.drabetor.app.testing

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.BackendStub
import java.io.File
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.utils.Prefs

/**
 * What the device and the backend give the app under Robolectric: the backend stand-in, the
 * content providers the manifest declares (Android creates them at start, Robolectric doesn't),
 * a main looper that runs while a test waits, and the stored choices of an earlier session.
 */
object AppHost {
    /**
     * Base URLs of the two providers. start sets BASE_URL to SHOP_ONE, and signIn and profile
     * append endpoint paths to them directly, so each must end with a slash.
     */
    const val SHOP_ONE = "https://api.shop-one.example/"
    const val SHOP_TWO = "https://api.shop-two.example/"
    /**
     * City id stored for the first city in the selection list, and choose's default.
     */
    const val KYIV = 1L

    val app: Context get() = ApplicationProvider.getApplicationContext()

    /** A fresh backend and the manifest's providers; call first in each test. */
    fun start(): BackendStub {
        // Robolectric keeps the app's classes between tests: static state starts as in a new process.
        DrabetorApplication.BASE_URL = SHOP_ONE
        MainActivity.INSTANCE = null
        UTMHolder.labels.clear()
        // reset follows start, so each test begins from the backend's initial data whatever state
        // start returns it in.
        val backend = BackendStub.start()
        backend.reset()
        // providers is null when the manifest declares none, and the safe call then creates
        // nothing; each declared provider is instantiated by class name and given its
        // ProviderInfo.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
        }
        return backend
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        // Polls every 20 ms: each round runs all due main-looper work and then checks done, and
        // after the deadline one last idle and check catch an answer that arrived during the final
        // sleep. With the default done, which is always false, it keeps the looper running for
        // timeoutMs (10 s, about 500 rounds) and returns false.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** A provider and a city chosen in an earlier session, as the selection screen stores them, after the quick tour. */
    fun choose(provider: String = SHOP_ONE, cityId: Long = KYIV) {
        val prefs = Prefs(app)
        // Marking the tour viewed makes a launch go past it; the other two keys are the ones the
        // selection screen writes, and any value, even city 0, is stored as given.
        prefs["quickTourViewed"] = true
        prefs["currentProvider"] = provider
        prefs["selectedCityId"] = cityId
    }

    /** Signs the stand-in's user in on [provider] and stores the account as the app's sign-in does. */
    fun signIn(provider: String = SHOP_ONE, email: String = userEmail(provider), password: String = "secret123") {
        // The default email comes from userEmail, so each provider is signed in with its own
        // account.
        val body = JSONObject(mapOf("email" to email, "password" to password)).toString()
        val request = Request.Builder().url(provider + "oauth/signin")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // A non-JSON answer, or one without the token or user object, throws here and fails the
        // test at the sign-in rather than later.
        val json = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
        val token = json.getJSONObject("token")
        val id = json.getJSONObject("user").getLong("id")
        val prefs = Prefs(app)
        prefs["userId$provider"] = id
        // Stores token_type, a space, then access_token: a token_type of Bearer and an
        // access_token of abc give "Bearer abc".
        prefs["bearerToken$id"] = token.getString("token_type") + " " + token.getString("access_token")
    }

    /** The stand-in's profile (v1/user/profile) of the user the app has signed in on [provider]. */
    fun profile(provider: String = SHOP_ONE): JSONObject {
        val prefs = Prefs(app)
        val request = Request.Builder().url(provider + "v1/user/profile")
            .header("Authorization", prefs.getString("bearerToken" + prefs.getLong("userId$provider")).orEmpty()).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** The texts a user sees under [view] (a shown TextView's text, or its hint while empty), in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        // A hidden view hides its whole subtree, so this check comes first.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        // Blank text falls back to the hint, and a blank or null result is dropped: an empty field
        // with hint Email gives [Email], one holding 5 gives [5].
        view is TextView -> listOfNotNull(view.text?.ifBlank { view.hint }?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    /**
     * Finishes the downloads queued with DownloadManager as the platform does, once the app has
     * queued one and listens for its completion: fetches each (with its request headers) into its
     * destination, records its status and broadcasts ACTION_DOWNLOAD_COMPLETE for it.
     */
    fun completeDownloads() {
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Requests in either final state count as done, so a second call handles only downloads
        // queued since the first; pending is a function and reads the queue afresh each time.
        val done = listOf(DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED)
        val pending = { (0 until manager.requestCount.toLong()).map { shadowOf(manager.getRequest(it)) }.filter { it.status !in done } }
        val complete = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName)
        // Waits up to ten seconds until a download is queued and a receiver for the completion
        // broadcast is registered; on timeout the loop below still runs over whatever is pending.
        idleUntil { pending().isNotEmpty() && shadowOf(app as Application).hasReceiverForIntent(complete) }
        for (request in pending()) {
            val call = Request.Builder().url(request.uri.toString())
            request.requestHeaders.forEach { call.header(it.first, it.second) }
            // A non-2xx answer gives null, so nothing is written and the request is marked FAILED;
            // a network error throws from execute and fails the test.
            val bytes = OkHttpClient().newCall(call.build()).execute().use { if (it.isSuccessful) it.body!!.bytes() else null }
            // Parent folders are created first, so a destination in a new directory can be
            // written.
            bytes?.let { File(request.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(it) }
            request.status = if (bytes != null) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED
            // Each request gets its own broadcast, carrying its id in EXTRA_DOWNLOAD_ID.
            app.sendBroadcast(Intent(complete).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        }
    }

    /**
     * SHOP_TWO gets its own address; every other provider, including unknown ones, gets
     * SHOP_ONE's.
     */
    fun userEmail(provider: String) = if (provider == SHOP_TWO) "user@shop-two.example" else "user@shop-one.example"
}
