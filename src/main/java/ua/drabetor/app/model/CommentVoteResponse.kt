package ua.drabetor.app.model

/**
 * Vote counts of a comment after a vote was added or removed.
 */
data class CommentVoteResponse(
    val upvotes: Int = 0,
    val downvotes: Int = 0
)
