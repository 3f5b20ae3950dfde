package ua.drabetor.app.model

/**
 * Common body of the old API: a message in "error" (also used for success texts) and a flag.
 */
open class BaseResponse(
    var error: String = "",
    var success: Boolean = false
)
