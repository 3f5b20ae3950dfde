/*
 * Pairs a numeric id with a keyword's text; both have defaults, so either may be left out when
 * constructing.
 */
package ua.drabetor.app.model

data class SearchKeyword(
    val id: Long = 0,
    val value: String = ""
)
