/*
 * Holds a deal's website link with an optional display name.
 */
package ua.drabetor.app.model.deal

import java.io.Serializable

data class DealWebsite(
        var name: String?,
        var url: String = ""
) : Serializable
