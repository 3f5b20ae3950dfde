/*
 * Pairs a OneSignal player id with a device token for JSON.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName

data class OneSignalPlayers(
    @SerializedName("player_id") val playerId: String,
    @SerializedName("device_token") val deviceId: String
)
