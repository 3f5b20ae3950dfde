/*
 * Nullable nesting mirrors the JSON, so a missing level stays null.
 */
package ua.drabetor.app.model

/**
 * Field errors of a 422 answer: {"errors": {"errors": [{"id": field, "title": message}]}}.
 */
data class ErrorsResponse(val errors: Errors? = null) {

    /**
     * The inner list holds one entry per rejected field.
     */
    data class Errors(val errors: List<FieldError>? = null)

    data class FieldError(val id: String = "", val title: String = "")
}
