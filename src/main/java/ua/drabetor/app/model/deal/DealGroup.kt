/*
 * Groups a deal's subdeals under a titled, ordered entry; Gson fills subdealIds from subdeal_ids.
 */
package ua.drabetor.app.model.deal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DealGroup(
        var id: Long = 0,
        var position: Int = 0,
        var title: String = "",
        @SerializedName("subdeal_ids")
        var subdealIds: List<Long> = emptyList(),
        var dealId: Long = 0,
) : Serializable
