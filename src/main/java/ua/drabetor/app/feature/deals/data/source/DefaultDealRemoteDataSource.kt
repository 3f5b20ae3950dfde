/*
 * Calls the deals API and turns its reply or exception into a Result, mapping HTTP, network and
 * other failures to distinct errors.
 */
package ua.drabetor.app.feature.deals.data.source

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException

import kotlin.Result

import retrofit2.HttpException

import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.common.ErrorResponse
import ua.drabetor.app.common.HttpError
import ua.drabetor.app.feature.deals.data.model.DealDetailedDTO

class DefaultDealRemoteDataSource(
    private val api: DealsApi
) : DealRemoteDataSource {
    override suspend fun getDealDetailed(authorization: String, id: Long): Result<DealDetailedDTO> {
        return try {
            Result.success(api.getDealDetail(authorization, id))
        } catch (e: HttpException) {
            // For a non-2xx reply, the status code and any parsed error body decide which
            // HttpError is returned.
            Result.failure(
                HttpError.getErrorByCode(
                    code = e.code(),
                    baseError = try {
                        Gson().fromJson(
                            e.response()?.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                    } catch (je: JsonSyntaxException) {
                        // An unparseable error body still yields an error from the status code
                        // alone.
                        null
                    }
                )
            )
        } catch (e: IOException) {
            // IO failures are caught before the general handler would absorb them, and become a
            // network error.
            e.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (e: Exception) {
            e.printStackTrace()
            // Anything else becomes an unhandled error.
            Result.failure(ErrorReason.UnhandledError)
        }
    }
}
