/*
 * Turns each checkout API call into a Kotlin Result, so callers get either the decoded DTO or an
 * error value and never a thrown exception. Every method has the same shape: await the suspend
 * call on CheckoutApi and wrap its return value with Result.success. An HttpException becomes
 * HttpError.getErrorByCode, given the status code and the error body parsed as ErrorResponse when
 * possible. An IOException becomes ErrorReason.NetworkError, and any other Exception becomes
 * ErrorReason.UnhandledError. The only state is the injected api, so the methods do not depend on
 * each other and can be called in any order.
 */
package ua.drabetor.app.feature.checkout.data.source

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import retrofit2.HttpException
import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.common.ErrorResponse
import ua.drabetor.app.common.HttpError
import ua.drabetor.app.feature.checkout.data.api.CheckoutApi
import ua.drabetor.app.feature.checkout.data.model.GPayRequestInfoBody
import ua.drabetor.app.feature.checkout.data.model.MonoPhoneValidationDTO
import ua.drabetor.app.feature.checkout.data.model.OneStepPurchaseBody
import ua.drabetor.app.feature.checkout.data.model.OneStepPurchaseDTO
import ua.drabetor.app.feature.checkout.data.model.PaymentMethodDTO
import ua.drabetor.app.feature.checkout.data.model.PromocodeDiscountInfoDTO
import ua.drabetor.app.feature.checkout.data.model.TransactionStatusDTO

/**
 * Implements CheckoutRemoteDataSource over a single CheckoutApi instance, which it neither creates
 * nor closes.
 */
class DefaultCheckoutRemoteDataSource(
    private val api: CheckoutApi,
) : CheckoutRemoteDataSource {

    /**
     * Asks the server for the discount that promocode gives on count units of dealId and returns
     * the DTO unchanged.
     */
    override suspend fun applyPromocode(
        promocode: String,
        dealId: Long,
        count: Int,
    ): Result<PromocodeDiscountInfoDTO> {
        return try {
            Result.success(
                api.getDiscountInfo(
                    code = promocode,
                    dealId = dealId,
                    count = count,
                )
            )
        } catch (httpException: HttpException) {
            // Read the HTTP status first, because it is still passed on when the body cannot be
            // parsed.
            val errorCode = httpException.code()
            // A missing response or error body makes the safe calls yield null, and Gson returns
            // null for a null string, so errorResponse is null without an exception. A new Gson is
            // built on every failure.
            val errorResponse = try {
                Gson().fromJson(
                    httpException.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonSyntaxException: JsonSyntaxException) {
                // Malformed JSON is not treated as a further failure. For example, a 404 whose
                // body is not JSON still ends as getErrorByCode(404, null).
                null
            }
            // The error value goes into Result.failure, so the HTTP failure never leaves this
            // method as a thrown exception.
            Result.failure(HttpError.getErrorByCode(errorCode, errorResponse))
        } catch (ioException: IOException) {
            // Transport failures during the call, such as a lost connection, end here and are
            // reported only as NetworkError after the stack trace is printed.
            ioException.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (exception: Exception) {
            // This catch comes last, so it only gets exceptions that neither the HttpException
            // branch nor the IOException branch handled.
            exception.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }

    /**
     * Polls the status of a Mono transaction by its id alone, with the same error mapping as
     * applyPromocode.
     */
    override suspend fun checkMonoTransactionStatus(transactionId: Long): Result<TransactionStatusDTO> {
        return try {
            Result.success(
                api.monoCheckTransactionStatus(
                    transactionId = transactionId,
                )
            )
        } catch (httpException: HttpException) {
            val errorCode = httpException.code()
            val errorResponse = try {
                Gson().fromJson(
                    httpException.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonSyntaxException: JsonSyntaxException) {
                null
            }
            Result.failure(HttpError.getErrorByCode(errorCode, errorResponse))
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }

    /**
     * Checks a transaction status for the general payment flow. The token argument is sent as the
     * API's type parameter, and transactionId is sent as id.
     */
    override suspend fun checkTransactionStatus(
        transactionId: Long,
        token: String,
    ): Result<TransactionStatusDTO> {
        return try {
            Result.success(
                api.checkTransactionStatus(
                    type = token,
                    id = transactionId,
                )
            )
        } catch (httpException: HttpException) {
            // Same mapping as above, so a failed status check is reported as an HttpError and not
            // as a transaction state.
            val errorCode = httpException.code()
            val errorResponse = try {
                Gson().fromJson(
                    httpException.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonSyntaxException: JsonSyntaxException) {
                null
            }
            Result.failure(HttpError.getErrorByCode(errorCode, errorResponse))
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }

    /**
     * Loads the payment methods offered for a deal. The list comes back exactly as the API
     * returned it, with no filtering or sorting here.
     */
    override suspend fun getAvailablePaymentMethods(dealId: Long): Result<List<PaymentMethodDTO>> {
        return try {
            Result.success(
                api.getAvailablePaymentMethods(
                    dealId = dealId,
                )
            )
        } catch (httpException: HttpException) {
            // An HTTP error yields a failure even though an empty method list would also be a
            // valid success value. Callers must handle both cases.
            val errorCode = httpException.code()
            val errorResponse = try {
                Gson().fromJson(
                    httpException.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonSyntaxException: JsonSyntaxException) {
                null
            }
            Result.failure(HttpError.getErrorByCode(errorCode, errorResponse))
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }

    /**
     * Sends the purchase body through postOrderWithTransaction, which creates an order together
     * with its transaction, and returns the resulting OneStepPurchaseDTO.
     */
    override suspend fun getOrderWithTransaction(body: OneStepPurchaseBody): Result<OneStepPurchaseDTO> {
        return try {
            Result.success(api.postOrderWithTransaction(body))
        } catch (httpException: HttpException) {
            // Failures here mean the order request was rejected or lost. This method makes no
            // retry, so any retry has to happen in the caller.
            val errorCode = httpException.code()
            val errorResponse = try {
                Gson().fromJson(
                    httpException.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonSyntaxException: JsonSyntaxException) {
                null
            }
            Result.failure(HttpError.getErrorByCode(errorCode, errorResponse))
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }

    /**
     * Sends Google Pay request data and returns the same OneStepPurchaseDTO type as the one-step
     * purchase, so callers can treat both paths alike.
     */
    override suspend fun postGPayRequest(body: GPayRequestInfoBody): Result<OneStepPurchaseDTO> {
        return try {
            Result.success(api.postGPayRequest(body = body))
        } catch (httpException: HttpException) {
            // The HTTP error mapping is identical to the other methods, so one error handler
            // upstream covers Google Pay as well.
            val errorCode = httpException.code()
            val errorResponse = try {
                Gson().fromJson(
                    httpException.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonSyntaxException: JsonSyntaxException) {
                null
            }
            Result.failure(HttpError.getErrorByCode(errorCode, errorResponse))
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }

    /**
     * Reports an order attempt for a deal in a city. Only the outcome matters, so success carries
     * Unit.
     */
    override suspend fun sendOrderAttempt(dealId: Long, cityId: Long): Result<Unit> {
        return try {
            // The body is built as a map with the snake_case keys deal_id and city_id instead of a
            // model class, so these key strings must match what the server expects.
            val body = hashMapOf(
                "deal_id" to dealId,
                "city_id" to cityId,
            )
            // The value returned by the API call is not used. Reaching the next line without an
            // exception is what counts as success.
            api.sendOrderAttempt(body = body)
            Result.success(Unit)
        } catch (httpException: HttpException) {
            val errorCode = httpException.code()
            val errorResponse = try {
                Gson().fromJson(
                    httpException.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonSyntaxException: JsonSyntaxException) {
                null
            }
            // Even for this fire-and-report call, HTTP errors are still returned as failures and
            // not swallowed.
            Result.failure(HttpError.getErrorByCode(errorCode, errorResponse))
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }

    /**
     * Checks whether the phone number can be used for Mono payment. The number is passed through
     * as given, with no formatting or validation here.
     */
    override suspend fun validatePhoneForMono(phone: String): Result<MonoPhoneValidationDTO> {
        return try {
            Result.success(
                api.validatePhoneForMono(
                    phoneNumber = phone,
                )
            )
        } catch (httpException: HttpException) {
            // Same error handling as the other methods, so an invalid number rejected by the
            // server with an HTTP error is reported as an HttpError, not as a validation DTO.
            val errorCode = httpException.code()
            val errorResponse = try {
                Gson().fromJson(
                    httpException.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                )
            } catch (jsonSyntaxException: JsonSyntaxException) {
                null
            }
            Result.failure(HttpError.getErrorByCode(errorCode, errorResponse))
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            Result.failure(ErrorReason.NetworkError)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.failure(ErrorReason.UnhandledError)
        }
    }
}
