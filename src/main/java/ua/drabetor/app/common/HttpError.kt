/*
 * Pairs an HTTP status with the parsed error body and takes its message from that body, so the
 * message is null when there is no body.
 */
package ua.drabetor.app.common

sealed class HttpError(val code: Int, val error: ErrorResponse?) : ErrorReason() {

    override val message: String?
        get() = error?.message

    class Unknown(code: Int, error: ErrorResponse?) : HttpError(code, error)
    class Unauthorized(error: ErrorResponse?) : HttpError(UNAUTHORIZED, error)
    class UnprocessableEntity(error: ErrorResponse?) : HttpError(UNPROCESSABLE_ENTITY, error)

    companion object {
        private const val UNAUTHORIZED = 401
        private const val UNPROCESSABLE_ENTITY = 422

        /**
         * Maps 401 and 422 to their own subtypes and any other code to Unknown; for example, 404
         * gives Unknown(404, baseError), which keeps the code.
         */
        fun getErrorByCode(code: Int, baseError: ErrorResponse?): HttpError {
            return when (code) {
                UNAUTHORIZED -> Unauthorized(baseError)
                UNPROCESSABLE_ENTITY -> UnprocessableEntity(baseError)
                else -> Unknown(code, baseError)
            }
        }
    }
}
