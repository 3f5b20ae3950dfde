/*
 * Lists the phone verification states, matched by Gson from lowercase JSON strings.
 */
package ua.drabetor.app.feature.auth.data.model

import com.google.gson.annotations.SerializedName

enum class PhoneConfirmationStatusTypeDTO {
    @SerializedName("waiting") WAITING,
    @SerializedName("authorized") AUTHORIZED,
    @SerializedName("declined") DECLINED
}
