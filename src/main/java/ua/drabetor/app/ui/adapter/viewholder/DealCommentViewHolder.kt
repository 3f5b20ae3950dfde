/*
 * Shows one comment row with an optional answer and handles taps on their like and dislike
 * buttons. A tap enters through vote, which opens sign-in when there is no token; otherwise it
 * disables all vote buttons and calls deleteLike or sendVote, depending on the local flags. Each
 * of those sends one repository request on the IO scheduler and handles the result on the main
 * thread. There it re-enables the buttons, updates the flags and writes the server's vote counts
 * into the matching text views. The four flags and the single disposable are shared by every vote
 * on this row, so at most one request runs at a time.
 */
package ua.drabetor.app.ui.adapter.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.databinding.ItemCommentBinding
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.utils.Prefs
import android.view.View
import android.widget.TextView
import ua.drabetor.app.utils.getTokenByCurrentUser

class DealCommentViewHolder(val binding: ItemCommentBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

    /**
     * The DI container is found from the row view's context, and the dependencies below resolve
     * from it lazily on first use.
     */
    private val kodein: Kodein by closestKodein { binding.rootView.context }
    val prefs: Prefs by kodein.instance()
    private val dealRepository: IDealRepository by kodein.instance()

    /**
     * This user's vote on the comment and on its answer. Only successful responses set them, and
     * each starts false, so vote sends a new vote until one succeeds.
     */
    var commentLiked = false
    var commentDisliked = false
    var answerLiked = false
    var answerDisliked = false
    /**
     * The one request in flight for this row, shared by sendVote and deleteLike. While it is
     * active, both of them ignore new calls.
     */
    var disposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun sendVote(commentId: Long, isUpvote: Boolean, isAnswer: Boolean) {
        // Without a token the method returns before any request. Note that the buttons vote
        // disabled stay disabled in that case.
        prefs.getTokenByCurrentUser() ?: return
        // A new request is only started once the previous one has finished
        if (disposable?.isDisposed != false) {
            // The null check just above makes this non-null assertion hold.
            val token = prefs.getTokenByCurrentUser()!!
            // The repository receives the direction as the string "upvote" or "downvote". Its
            // emitted result carries the fresh upvotes and downvotes totals shown below.
            disposable = dealRepository.voteComment(
                    token, commentId,
                    if (isUpvote) "upvote" else "downvote"
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        enableAllCommentsButtons()
                    }, onNext = {
                        enableAllCommentsButtons()
                        if (!isAnswer) {
                            // Upvote and downvote are exclusive: setting one clears the other, so
                            // a later tap on the opposite button sends a new vote rather than a
                            // deletion.
                            if (isUpvote) {
                                commentLiked = true
                                commentDisliked = false
                            } else {
                                commentLiked = false
                                commentDisliked = true
                            }
                        }
                        if (isAnswer) {
                            if (isUpvote) {
                                answerLiked = true
                                answerDisliked = false
                            } else {
                                answerLiked = false
                                answerDisliked = true
                            }
                            // The counts come from the response, not from local arithmetic, so
                            // they match the server after each vote.
                            binding.txtAnswerLike.text = "${it.upvotes}"
                            binding.txtAnswerDislike.text = "${it.downvotes}"
                        } else {
                            (binding.txtLike as TextView).text = "${it.upvotes}"
                            (binding.txtDislike as TextView).text = "${it.downvotes}"
                        }
                    })
        }
    }

    @SuppressLint("CheckResult")
    fun deleteLike(commentId: Long, isUpvote: Boolean, isAnswer: Boolean) {
        prefs.getTokenByCurrentUser() ?: return
        // A new request is only started once the previous one has finished
        if (disposable?.isDisposed != false) {
            val token = prefs.getTokenByCurrentUser()!!
            disposable = dealRepository.deleteLikeInComment(
                    token, commentId,
                    if (isUpvote) "upvote" else "downvote"
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        enableAllCommentsButtons()
                    }, onNext = {
                        enableAllCommentsButtons()
                        if (!isAnswer) {
                            // Only the flag of the removed direction is cleared; the opposite flag
                            // is left as it was.
                            if (isUpvote) {
                                commentLiked = false
                            } else {
                                commentDisliked = false
                            }
                        }
                        if (isAnswer) {
                            if (isUpvote) {
                                answerLiked = false
                            } else {
                                answerDisliked = false
                            }
                            binding.txtAnswerLike.text = "${it.upvotes}"
                            binding.txtAnswerDislike.text = "${it.downvotes}"
                        } else {
                            (binding.txtLike as TextView).text = "${it.upvotes}"
                            (binding.txtDislike as TextView).text = "${it.downvotes}"
                        }
                    })
        }

    }

    /**
     * A tap on a vote button: signed out, sign-in opens; signed in, the vote is sent, or taken
     * back when this user had already given it.
     */
    fun vote(commentId: Long, isUpvote: Boolean, isAnswer: Boolean) {
        if (prefs.getTokenByCurrentUser().isNullOrEmpty()) {
            itemView.context.startActivity(AuthActivity.intent(itemView.context))
            return
        }
        disableAllCommentsButtons()
        // Picks the flag for the tapped button. For example, isAnswer=false and isUpvote=true
        // reads commentLiked; if that is true, the existing upvote is deleted, otherwise an upvote
        // is sent.
        val given = if (isAnswer) (if (isUpvote) answerLiked else answerDisliked)
            else (if (isUpvote) commentLiked else commentDisliked)
        if (given) deleteLike(commentId, isUpvote, isAnswer) else sendVote(commentId, isUpvote, isAnswer)
    }

    /**
     * Blocks all four vote buttons while a request is pending. The answer buttons use safe calls
     * because the binding may not have them.
     */
    fun disableAllCommentsButtons() {
        binding.imgAnswerLike?.isClickable = false
        binding.imgAnswerLike?.isEnabled = false
        binding.imgAnswerDislike?.isClickable = false
        binding.imgAnswerDislike?.isEnabled = false
        (binding.imgLike as View).isClickable = false
        (binding.imgLike as View).isEnabled = false
        (binding.imgDislike as View).isClickable = false
        (binding.imgDislike as View).isEnabled = false
    }

    /**
     * This runs from both onNext and onError, so the buttons come back after any finished request,
     * whether it succeeded or failed.
     */
    private fun enableAllCommentsButtons() {
        binding.imgAnswerLike?.isClickable = true
        binding.imgAnswerLike?.isEnabled = true
        binding.imgAnswerDislike?.isClickable = true
        binding.imgAnswerDislike?.isEnabled = true
        (binding.imgLike as View).isClickable = true
        (binding.imgLike as View).isEnabled = true
        (binding.imgDislike as View).isClickable = true
        (binding.imgDislike as View).isEnabled = true
    }
}
