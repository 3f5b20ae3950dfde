/*
 * Wraps a card id that Gson maps from the card_id key; it stays null when that key is absent.
 */
package ua.drabetor.app.model.payment

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("card_id")
    var cardId: Long? = null
)
