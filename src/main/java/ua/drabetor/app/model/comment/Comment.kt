/*
 * A comment as read from JSON, with its author, votes, rating, pictures and a nested list of
 * answers of the same type. hasUserDownvoted derives a downvote from the single nullable upvote
 * flag.
 */
package ua.drabetor.app.model.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys absent from the
 * JSON keep these defaults; equals and copy cover all the properties, answers included.
 */
data class Comment(
        var id: Long = 0,

        @SerializedName("user_id")
        var userId: Long = 0,

        @SerializedName("deal_id")
        var dealId: Long = 0,

        @Expose
        @SerializedName("parent_id")
        var parentId: Long = 0,

        var content: String = "",

        @SerializedName("created_at")
        var createdAt: String = "",

        @SerializedName("author_name")
        var authorName: String = "",

        @SerializedName("status")
        var status: String = "",

        @SerializedName("visibility")
        var visibility: String = "",

        var upvotes: Int = 0,

        var downvotes: Int = 0,

        @SerializedName("has_user_upvoted")
        var hasUserUpvoted: Boolean? = null,

        @SerializedName("liked")
        var liked: Boolean = false,

        @SerializedName("disliked")
        var disliked: Boolean = false,
        var rating: Float = 0f,
        var pictures: List<CommentPicture> = emptyList(),
        var answers: List<Comment> = emptyList(),
        var position: Int = 0

) {
    // The API marks a vote in has_user_upvoted alone: false is a downvote, null no vote.
    val hasUserDownvoted: Boolean get() = hasUserUpvoted == false
}
