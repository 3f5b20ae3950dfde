/*
 * Keeps auth data in the app's Prefs store. saveToken writes per-account entries, and the getters
 * read values that this class never writes, with a missing string read as empty. Every operation
 * runs through safeCall. Only an IOException becomes a LocalStorageError failure, and any other
 * exception still propagates.
 */
package ua.drabetor.app.feature.auth.data.source

import java.io.IOException
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.feature.auth.domain.model.Token
import ua.drabetor.app.feature.profile.domain.model.Profile
import ua.drabetor.app.utils.Prefs

private const val KEY_SEL_CITY = "selectedCityId"
private const val KEY_USER_ID = "userId"
private const val KEY_CURRENT_PROVIDER = "currentProvider"
private const val KEY_BALANCE = "realbalance"
private const val KEY_PHONE = "phone"
private const val KEY_BEARER_TOKEN = "bearerToken"
private const val KEY_PANTNER_NUMBER = "partnerNumber"
private const val KEY_INVITATION_CODE = "invitationCode"

class DefaultAuthLocalDataSource(
    private val prefs: Prefs
) : AuthLocalDataSource {

    /**
     * Empty when no provider is stored, so the user id key then falls back to the bare "userId".
     */
    private val currentProvider: String
        get() = prefs.getString(KEY_CURRENT_PROVIDER) ?: ""

    // Wraps storage access, mapping I/O failures to a local storage error.
    private inline fun <T> safeCall(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: IOException) {
            Result.failure(ErrorReason.LocalStorageError)
        }

    override suspend fun saveToken(token: Token, profile: Profile): Result<Unit> =
        safeCall {
            val accId = profile.id
            // The user id key carries the current provider and the other keys carry the account
            // id. For example, id 42 gives "phone42", so each account's entries stay apart.
            prefs[KEY_USER_ID + currentProvider] = accId
            prefs[KEY_BALANCE + accId] = profile.realBalance
            prefs[KEY_PHONE + accId] = profile.phone
            prefs[KEY_BEARER_TOKEN + accId] = token.token
        }

    override suspend fun getCityId(): Result<Long> =
        safeCall {
            prefs.getLong(KEY_SEL_CITY)
        }

    override suspend fun getInvitationCode(): Result<String> =
        safeCall {
            prefs.getString(KEY_INVITATION_CODE) ?: ""
        }

    override suspend fun getPartnerId(): Result<String> =
        safeCall {
            prefs.getString(KEY_PANTNER_NUMBER) ?: ""
        }
}
