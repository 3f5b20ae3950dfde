/*
 * Reads the phone sign-in check reply from snake_case JSON keys through Gson's SerializedName; any
 * field may be absent.
 */
package ua.drabetor.app.feature.auth.data.model

import com.google.gson.annotations.SerializedName

data class PhoneConfirmationDTO(
    @SerializedName("call_to_user") val isCall: Boolean?,
    @SerializedName("call_id") val callId: String?,
    @SerializedName("phone_block") val isPhoneBlocked: Boolean?,
    @SerializedName("phone_number") val phone: String?
)
