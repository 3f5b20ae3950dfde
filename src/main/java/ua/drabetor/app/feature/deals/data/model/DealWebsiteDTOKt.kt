/*
 * Maps a possibly null website record to the domain model, defaulting absent fields.
 */
package ua.drabetor.app.feature.deals.data.model

import ua.drabetor.app.feature.deals.domain.model.DealWebsite

fun DealWebsiteDTO?.toDomain() = DealWebsite(
    name = this?.name ?: "",
    url = this?.url ?: ""
)
