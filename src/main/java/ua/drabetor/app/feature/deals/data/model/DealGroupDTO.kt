/*
 * Gson model of a deal group, where the JSON key subdeal_ids fills subDealIds.
 */
package ua.drabetor.app.feature.deals.data.model

import com.google.gson.annotations.SerializedName

data class DealGroupDTO(
    val id: Long,
    val position: Int,
    val title: String,
    @SerializedName("subdeal_ids")
    val subDealIds: List<Long>,
    val dealId: Long
)
