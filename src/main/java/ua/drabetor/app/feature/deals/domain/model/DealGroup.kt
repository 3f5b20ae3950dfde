/*
 * Immutable record grouping sub-deal ids under a titled, positioned group.
 */
package ua.drabetor.app.feature.deals.domain.model

/**
 * Equality compares all fields, including the order of subDealIds.
 */
data class DealGroup(
    val id: Long,
    val position: Int,
    val title: String,
    val subDealIds: List<Long>,
)
