/*
 * Turns each profile API call into a Result, so callers receive failures as values rather than
 * exceptions. Every method calls the API and returns success, or classifies the exception: an HTTP
 * error has its body parsed with Gson into ErrorResponse and mapped through
 * HttpError.getErrorByCode, an IOException becomes NetworkError, and anything else becomes
 * UnhandledError. The only state is the injected api, so calls are independent of each other.
 */
package ua.drabetor.app.feature.profile.data.source

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import retrofit2.HttpException
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.common.ErrorResponse
import ua.drabetor.app.common.HttpError
import ua.drabetor.app.feature.profile.data.ProfileApi
import ua.drabetor.app.feature.profile.data.model.ProfileDTO

class DefaultProfileRemoteDataSource(
    private val api: ProfileApi
) : ProfileRemoteDataSource {

    /**
     * Success carries no data, since only the absence of an exception matters, so whatever
     * verifyPhoneNumber returns is discarded.
     */
    override suspend fun getChangePhoneNumberCode(phoneNumber: String): Result<Unit> {
        return try {
            api.verifyPhoneNumber(phoneNumber)
            Result.success(Unit)
        } catch (e: HttpException) {
            // A missing response or body gives a null string, which Gson turns into a null result,
            // so response may be null here.
            val response = try {
                Gson().fromJson(
                    e.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonException: JsonSyntaxException) {
                // A body that is not valid JSON also falls back to null, which leaves the status
                // code alone to pick the error.
                null
            }

            Result.failure(
                HttpError.getErrorByCode(e.code(), response)
            )
        } catch (e: IOException) {
            e.printStackTrace()
            // Connection, DNS and timeout failures thrown as IOException are reported as
            // NetworkError, kept apart from HTTP status errors.
            Result.failure(ErrorReason.NetworkError)
        } catch (e: Exception) {
            // This catch must stay last, because an earlier catch of Exception would take over the
            // HTTP and IO cases above.
            e.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }

    override suspend fun getProfile(): Result<ProfileDTO> {
        return try {
            // This is the only method that returns data, and the DTO from getUserProfile is
            // wrapped unchanged.
            Result.success(api.getUserProfile())
        } catch (e: HttpException) {
            val response = try {
                Gson().fromJson(
                    e.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonException: JsonSyntaxException) {
                null
            }

            Result.failure(
                HttpError.getErrorByCode(e.code(), response)
            )
        } catch (e: IOException) {
            e.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }

    override suspend fun sendChangePhoneNumberCode(phoneNumber: String): Result<Unit> {
        return try {
            api.sendVerificationCode(phoneNumber)
            Result.success(Unit)
        } catch (e: HttpException) {
            val response = try {
                Gson().fromJson(
                    e.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonException: JsonSyntaxException) {
                null
            }

            Result.failure(
                HttpError.getErrorByCode(e.code(), response)
            )
        } catch (e: IOException) {
            e.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }

    override suspend fun updateProfileEmail(email: String): Result<Unit> {
        return try {
            // Success only means the call did not throw, and failures go through the same mapping
            // as the other methods.
            api.updateEmail(email)
            Result.success(Unit)
        } catch (e: HttpException) {
            val response = try {
                Gson().fromJson(
                    e.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonException: JsonSyntaxException) {
                null
            }

            Result.failure(
                HttpError.getErrorByCode(e.code(), response)
            )
        } catch (e: IOException) {
            e.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }
}
