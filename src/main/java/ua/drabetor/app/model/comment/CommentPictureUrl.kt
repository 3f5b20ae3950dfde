/*
 * Holds four size-variant URLs, each defaulting to empty string.
 */
package ua.drabetor.app.model.comment

data class CommentPictureUrl(

    val small: String = "",
    val medium: String = "",
    val large: String = "",
    val original: String = ""

)
