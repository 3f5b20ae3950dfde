/*
 * Holds the Gson-parsed phone confirmation status reply, with every field nullable so missing JSON
 * keys become nulls.
 */
package ua.drabetor.app.feature.auth.data.model

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.feature.profile.data.model.ProfileDTO

data class PhoneConfirmationStatusDTO(
    @SerializedName("verify_status")
    val status: PhoneConfirmationStatusTypeDTO?,
    val token: TokenDTO?,
    val user: ProfileDTO?,
    val message: String?
)
