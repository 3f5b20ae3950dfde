/*
 * Wraps a single User that Gson reads from the "user" key.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName

data class Full(@SerializedName("user") val user: User)
