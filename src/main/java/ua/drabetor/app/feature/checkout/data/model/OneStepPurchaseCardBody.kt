/*
 * Request body holding one optional card_id, mutable after construction.
 */
package ua.drabetor.app.feature.checkout.data.model

import com.google.gson.annotations.SerializedName

data class OneStepPurchaseCardBody(
    @SerializedName("card_id") var cardId: Long? = null
)
