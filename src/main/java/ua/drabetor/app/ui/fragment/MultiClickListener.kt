package ua.drabetor.app.ui.fragment

import android.net.Uri
import android.view.View
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.utils.getTokenByCurrentUser
import ua.drabetor.app.model.comment.Comment
import ua.drabetor.app.ui.adapter.NavDrawerAdapter
import ua.drabetor.app.ui.adapter.viewholder.DealCommentViewHolder
import ua.drabetor.app.ui.fragment.NavigationDrawerFragment.NavigationItem
import ua.drabetor.app.v2.presentation.comments.SendCommentPhotoAdapter.ReviewDialogViewHolder

/**
 * Click listener shared by several views; [classId] selects the action for the stored objects.
 */
class MultiClickListener : View.OnClickListener {

    /**
     * Holds the first constructor argument: an adapter or a view holder, depending on classId.
     */
    private val obj1: Any
    /**
     * Holds the second constructor argument: the item, comment or photo Uri that the click acts
     * on.
     */
    private val obj2: Any
    /**
     * Set only by the constructors, to 1, 2 or 3. This keeps the casts in onClick matched to the
     * objects that were stored.
     */
    private val classId: Int

    constructor(arg1: NavDrawerAdapter, arg2: NavigationItem) {
        obj1 = arg1
        obj2 = arg2

        classId = 1
    }

    constructor(arg1: DealCommentViewHolder, arg2: Comment) {
        obj1 = arg1
        obj2 = arg2

        classId = 2
    }

    constructor(arg1: ReviewDialogViewHolder, arg2: Uri) {
        obj1 = arg1
        obj2 = arg2

        classId = 3
    }


    override fun onClick(view: View?) {
        when (classId) {
            1 -> {
                // Passes the clicked navigation item to the adapter's categoryClicked function.
                val categoryClicked = (obj1 as NavDrawerAdapter).categoryClicked

                val navigationItem = obj2 as NavigationItem

                categoryClicked(navigationItem)
            }

            2 -> {
                val viewHolder = obj1 as DealCommentViewHolder

                val comment = obj2 as Comment

                // A null or empty token for the current user means no one is signed in, so the
                // sign-in screen is opened instead of voting.
                if (getTokenByCurrentUser(viewHolder.prefs).isNullOrEmpty()) {
                    viewHolder.itemView.context?.let {
                        val intent = AuthActivity.intent(viewHolder.itemView.context)
                        it.startActivity(intent)
                    }
                } else {
                    // All comment buttons are disabled before the vote request starts.
                    viewHolder.disableAllCommentsButtons()

                    // If the answer is already marked disliked, the existing vote is removed with
                    // deleteLike. Otherwise a new vote is sent with sendVote. Both calls take the
                    // comment id and the same two flags.
                    if (viewHolder.answerDisliked) {
                        viewHolder.deleteLike(comment.id, false, true)
                    } else {
                        viewHolder.sendVote(comment.id, false, true)
                    }
                }
            }

            3 -> {
                val viewHolder = obj1 as ReviewDialogViewHolder

                val photoUri = obj2 as Uri

                // Asks the review dialog holder to remove this photo Uri.
                viewHolder.onDelete(photoUri)
            }
        }
    }
}
