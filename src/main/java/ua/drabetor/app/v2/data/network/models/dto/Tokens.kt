/*
 * Gson fills these nullable fields from the JSON keys pn_token and sd_token.
 */
package ua.drabetor.app.v2.data.network.models.dto

import com.google.gson.annotations.SerializedName

data class Tokens(
	@SerializedName("pn_token")
	val pnToken: String?,
	@SerializedName("sd_token")
	val sdToken: String?
)
