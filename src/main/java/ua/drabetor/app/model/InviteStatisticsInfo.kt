package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName

class InviteStatisticsInfo {
    /**
     * Filled from JSON; it stays false when the key is absent.
     */
    @SerializedName("user_already_has_bonus")
    var hasBonus: Boolean = false // Whether the user already has the bonus

}
