/*
 * Gson model telling whether a purchase popup should appear, and for which deal id.
 */
package ua.drabetor.app.model.game

import com.google.gson.annotations.SerializedName

class GamePurchasePopupResponse {
    @SerializedName("need_to_show")
    var needToShow: Boolean = false
    @SerializedName("deal_id")
    var dealId: Long = 0
}
