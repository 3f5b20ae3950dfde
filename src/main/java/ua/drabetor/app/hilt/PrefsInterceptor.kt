/*
 * Runs on every OkHttp request, so changes to the language or the token apply from the next call
 * on.
 */
package ua.drabetor.app.hilt

import okhttp3.Interceptor
import okhttp3.Response
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getSelectedLang
import ua.drabetor.app.utils.getTokenByCurrentUser

/**
 * Adds the current user's stored token as Authorization, unless the call sets its own, and the
 * selected language as Accept-Language, both read per request.
 */
class PrefsInterceptor(private val prefs: Prefs) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header replaces any Accept-Language the request already had.
        val builder = request.newBuilder().header("Accept-Language", prefs.getSelectedLang())
        // A request that carries its own Authorization, even an empty one, keeps it.
        if (request.header("Authorization") == null) {
            // A guest gets an empty Authorization header rather than none.
            builder.header("Authorization", prefs.getTokenByCurrentUser().orEmpty())
        }
        return chain.proceed(builder.build())
    }
}
