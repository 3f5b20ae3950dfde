/*
 * Pairs a name string with a numeric id as an immutable value.
 */
package ua.drabetor.app.feature.deals.domain.model

data class DealPictureAttribute(
    val id: Long,
    val name: String
)
