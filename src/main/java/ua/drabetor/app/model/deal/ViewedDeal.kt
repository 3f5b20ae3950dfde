/*
 * Gson-mapped holder for a viewed deal's id.
 */
package ua.drabetor.app.model.deal

import com.google.gson.annotations.SerializedName

data class ViewedDeal(
    @SerializedName("id")
    val id: Int = 0
)
