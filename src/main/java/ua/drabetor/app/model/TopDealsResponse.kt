/*
 * Gson target for one titled category of deals, with category_title read into title.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.model.deal.Deal

data class TopDealsResponse(
    @SerializedName("category_title")
    var title: String = "",
    @SerializedName("deals")
    var deals: List<Deal> = emptyList()
)
