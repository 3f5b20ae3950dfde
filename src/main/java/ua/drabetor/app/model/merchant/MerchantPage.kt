/*
 * Holds a Serializable merchant summary of id, name and type.
 */
package ua.drabetor.app.model.merchant

import java.io.Serializable

data class MerchantPage(
        val id: Long = 0,
        val name: String = "",
        val type: String = ""
): Serializable
