/*
 * Extension helpers on Prefs that derive every account key from the current provider, so changing
 * currentProvider changes which user and token all readers see. A token lookup takes two reads:
 * for example, provider X with a stored userIdX of 7 reads bearerToken7.
 */
package ua.drabetor.app.utils

import ua.drabetor.app.repository.ProfileFlow

/**
 * Base URL of the provider the user works with ("" before one is chosen). Accounts are kept per
 * provider: "userId<provider>" holds the user id, "bearerToken<id>" the Authorization value.
 */
@get:JvmName("currentProviderOf")
val Prefs.currentProvider: String
    get() = getString("currentProvider") ?: ""

/**
 * Function form of currentProvider. The JvmName on the getter keeps the two from clashing as
 * getCurrentProvider on the JVM.
 */
fun Prefs.getCurrentProvider(): String = currentProvider

fun getCurrentUserId(prefs: Prefs): Long = prefs.getLong("userId" + prefs.currentProvider)

/**
 * The stored Authorization value of the provider's user, or null when nobody is signed in there.
 */
fun Prefs.getTokenByProvider(provider: String): String? =
    getString("bearerToken" + getLong("userId$provider"))

fun Prefs.getTokenByCurrentUser(): String? = getTokenByProvider(currentProvider)

/**
 * Without this JvmName it would compile to the same JVM signature as the extension above.
 */
@JvmName("tokenByCurrentUser")
fun getTokenByCurrentUser(prefs: Prefs): String? = prefs.getTokenByCurrentUser()

/**
 * Stores the token of the provider's user; null signs that user out of the provider.
 */
fun Prefs.updateTokenByProvider(provider: String, token: String?) {
    val key = "bearerToken" + getLong("userId$provider")
    // A null token removes the key rather than storing null.
    if (token == null) clear(key) else set(key, token)
}

/**
 * Falls back to uk when no language has been saved.
 */
fun Prefs.getSelectedLang(): String = getString("selectedLang") ?: "uk"

fun Prefs.setProfileFlow(flow: ProfileFlow) {
    set("profileFlow", flow.name)
}
