/*
 * Holds a payment card's details as Gson maps them from snake_case JSON keys.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName

data class CreditCard(
    var id: Long = 0,
    @SerializedName("card_id") var cardId: String? = null,
    var phone: String = "",
    var pan: String = "",
    var number: String = "",
    @SerializedName("exp_month") var expMonth: String = "",
    @SerializedName("exp_year") var expYear: String = "",
    var cvv: String = "",
    var holder: String = ""
) {
    /**
     * Reads pan[0] without a check, so an empty pan throws StringIndexOutOfBoundsException.
     */
    val isVisa: Boolean
        get() = pan[0] == '4'
}
