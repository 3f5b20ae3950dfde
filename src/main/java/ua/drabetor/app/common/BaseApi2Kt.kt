/*
 * Runs a suspending call on an API object and wraps its value or exception in a Result, turning
 * HTTP, I/O and any other Exception into ErrorReason failures.
 */
package ua.drabetor.app.common

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import retrofit2.HttpException

suspend inline fun <T : BaseApi2, DataType> T.execute(function: suspend (T) -> DataType): Result<DataType> {
    return try {
            Result.success(function(this))
        }
        catch (e: HttpException) {
            val code = e.code()
            val errorResponse = e.response()?.errorBody()?.string()
            // A missing error body, or one that isn't valid JSON, leaves the model null, so only
            // the status code picks the HttpError subtype.
            val errorResponseModel = try {
                Gson().fromJson(errorResponse, ErrorResponse::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            val reason = HttpError.getErrorByCode(code, errorResponseModel)
            Result.failure(reason)
        }
        catch (e: IOException) {
            e.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        }
        catch (e: Exception) {
            e.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
}
