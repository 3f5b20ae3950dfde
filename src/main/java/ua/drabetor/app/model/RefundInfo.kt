/*
 * Parsed startup data: nullable settings and city list, plus a game flag defaulting to false.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName

data class RefundInfo(
    @SerializedName("settings") val startupInfoSettings: RefundInfoSettings?,
    val cities: List<City>?,
    @SerializedName("game_is_active") val gameIsActive: Boolean = false
) {
    companion object {
        /**
         * Comma-separated key list; refund_config has no matching property.
         */
        val fieldsForRefund = "settings,cities,game_is_active,refund_config"
    }
}
