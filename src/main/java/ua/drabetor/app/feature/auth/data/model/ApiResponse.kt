/*
 * Pairs a payload of type T with an optional ErrorResponse.
 */
package ua.drabetor.app.feature.auth.data.model

import ua.drabetor.app.common.ErrorResponse

@Suppress("PropertyName")
data class ApiResponse<T>(
    val `data`: T,
    val error: ErrorResponse?
)
