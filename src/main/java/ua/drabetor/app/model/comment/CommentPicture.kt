/*
 * Data model for a comment picture's id, file name and CDN URL set, read from JSON keys.
 */
package ua.drabetor.app.model.comment

import com.google.gson.annotations.SerializedName

data class CommentPicture(

    var id: Long = 0,

    @SerializedName("data_file_name")
    var fileName: String = "",

    @SerializedName("cdn_urls")
    var commentPictureUrl: CommentPictureUrl = CommentPictureUrl()

)
