/*
 * Pairs a phone string with a numeric id as an immutable value.
 */
package ua.drabetor.app.feature.deals.domain.model

data class DealPhone(
    val id: Long,
    val phone: String
)
