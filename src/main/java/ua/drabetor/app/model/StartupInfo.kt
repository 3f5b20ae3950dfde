/*
 * Holds startup data mapped by Gson: settings, a city list and a flag for whether the game is
 * active.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName

data class StartupInfo(
    @SerializedName("settings")
    val startupInfoSettings: StartupInfoSettings?,
    val cities: List<City>?,
    @SerializedName("game_is_active")
    val gameIsActive: Boolean = false,
) {
    companion object {
        /**
         * Comma-separated names of the JSON keys this class maps.
         */
        val fields = "settings,cities,game_is_active"
    }
}
