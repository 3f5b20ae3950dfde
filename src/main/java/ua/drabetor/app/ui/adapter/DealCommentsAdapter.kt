/*
 * Shows deal comments with a grid of picture thumbnails, a date and author line, text, rating,
 * like and dislike counts, and at most the first answer with its own counts. The public items list
 * is the data source. onCreateViewHolder always makes a DealCommentViewHolder, and
 * onBindViewHolder casts the holder back and fills it from the comment at that position. Each vote
 * tap calls the holder's vote method with the target id and the vote direction. It may also change
 * the icons and count texts on screen straight away. The counts are read back from their TextViews
 * as integers, so those texts must hold plain numbers.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager

import java.text.SimpleDateFormat
import java.util.Locale

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemCommentBinding
import ua.drabetor.app.isProviderPokupon
import ua.drabetor.app.log
import ua.drabetor.app.model.comment.Comment
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.adapter.viewholder.DealCommentViewHolder
import ua.drabetor.app.utils.Utils
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

class DealCommentsAdapter(
    val context: Context,
    val requestManager: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Comments in display order; its size is what getItemCount reports and bind reads it by
     * position.
     */
    val items: MutableList<Comment> = mutableListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealCommentViewHolder {
        return DealCommentViewHolder(
            ItemCommentBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns DealCommentViewHolder.
        val holder = holder as DealCommentViewHolder
        val item = items[position]
        var itemCont = item
        // The photo grid is emptied first because a recycled holder still holds the previous
        // comment's thumbnails, which would otherwise pile up across binds.
        holder.binding.apply {

            (photoContainer as GridLayout).removeAllViews()
            // The holder's flags are assigned on every bind, so a recycled holder does not keep
            // another comment's vote state.
            holder.commentLiked = itemCont.liked
            holder.commentDisliked = itemCont.disliked


            // One new ImageView per picture is added at its index. On a 1080-pixel-wide screen
            // each side is (1080 - 80) / 5 = 200 pixels, plus a 5-pixel left margin.
            itemCont.pictures.forEachIndexed { index, commentPicture ->
                val image = ImageView(holder.itemView.context)
                // Square thumbnails sized to a fifth of the screen width
                image.layoutParams = GridLayout.LayoutParams(
                    ViewGroup.LayoutParams(
                        (holder.itemView.context.resources.displayMetrics.widthPixels -
                                80) / 5, (holder.itemView.context.resources.displayMetrics.widthPixels - 80) / 5
                    )
                ).apply {
                    leftMargin = 5
                }




                image.scaleType = ImageView.ScaleType.CENTER_CROP
                // Glide loads the picture's medium URL into the thumbnail.
                requestManager.asDrawable().load(commentPicture.commentPictureUrl.medium)
                    .into(image)
                // A thumbnail tap only writes a log line.
                image.setOnClickListener {
                    log("IMAGE CLICKLED")
                }
                (photoContainer as GridLayout).addView(image, index)
            }

            log("comment $itemCont")
            log("hasUserUpvoted ${itemCont.hasUserUpvoted}")
            log("position ${holder.adapterPosition}")
            (imgLike as View).setOnClickListener {
                holder.vote(itemCont.id, true, false)
                // The vote's answer sets the counts from the server; until then they change on
                // screen. item is not updated, so the check sees the same flags on every tap.
                if (itemCont.hasUserUpvoted == true || itemCont.hasUserUpvoted != true && itemCont.hasUserDownvoted) {
                    // When the check passes, the like text is parsed and raised by one, for
                    // example 4 to 5. The dislike text is lowered by one but held at zero, so 2
                    // becomes 1 while 0 stays 0.
                    holder.apply {
                        (binding.imgLike as ImageView).setImageResource(R.drawable.ic_up_violet)
                        (binding.txtLike as TextView).text = ((binding.txtLike as TextView).text.toString().toInt() + 1).toString()
                        (binding.imgDislike as ImageView).setImageResource(R.drawable.ic_down_gray)
                        (binding.txtDislike as TextView).text = if ((binding.txtDislike as TextView).text.toString()
                                .toInt() != 0
                        ) ((binding.txtDislike as TextView).text.toString().toInt() - 1).toString()
                        else 0.toString()
                    }
                }
            }
            (imgDislike as View).setOnClickListener {
                // Same flow as the like button, with false as the vote direction.
                holder.vote(itemCont.id, false, false)
                if (itemCont.hasUserDownvoted || !itemCont.hasUserDownvoted && itemCont.hasUserUpvoted == true) {
                    // Mirror of the like case: a dislike text of 1 becomes 2, a like text of 3
                    // becomes 2, and a like text of 0 stays 0.
                    holder.apply {
                        (binding.imgDislike as ImageView).setImageResource(R.drawable.ic_down_violet)
                        (binding.txtDislike as TextView).text = ((binding.txtDislike as TextView).text.toString().toInt() + 1).toString()
                        (binding.imgLike as ImageView).setImageResource(R.drawable.ic_up_gray)
                        (binding.txtLike as TextView).text = if ((binding.txtLike as TextView).text.toString().toInt() != 0) ((binding.txtLike as TextView).text.toString()
                            .toInt() - 1).toString() else 0.toString()
                    }
                }
            }

            // createdAt must parse with Utils.iso8601. It is shown as day.month.year in the
            // default locale, followed by a comma and the author name.
            txtDateAndName.text = "${SimpleDateFormat(
                "dd.MM.yyyy",
                Locale.getDefault()
            ).format(Utils.iso8601.parse(itemCont.createdAt))}, ${itemCont.authorName}"
            (txtReview as TextView).text = itemCont.content
            (rating as RatingBar).rating = itemCont.rating
            (txtLike as TextView).text = itemCont.upvotes.toString()
            (txtDislike as TextView).text = itemCont.downvotes.toString()

            lnrAnswer.setVisibility(itemCont.answers.isNotEmpty())

            if (itemCont.answers.isNotEmpty()) {
                // Only the first answer is shown; any further answers are not displayed.
                itemCont.answers.getOrNull(0)?.let { answer ->
                    holder.answerLiked = answer.liked
                    holder.answerDisliked = answer.disliked

                    txtAnswer.text = answer.content
                    // A null or empty author name falls back to the with_regards_template string,
                    // filled with one of two names chosen by isProviderPokupon().
                    val answerAuthorName: String? = answer.authorName.let { authorName ->
                        authorName?.takeIf { it.isNotEmpty() }
                            .let {
                                if (authorName == null || authorName.isEmpty()) {
                                    holder.itemView.context.getString(R.string.with_regards_template)
                                        .format(if (isProviderPokupon()) "Savvio" else "Bargainly")
                                } else authorName
                            }
                    }

                    // The answer's date uses the same day.month.year format as the comment line,
                    // followed by the resolved author name.
                    txtAnswerAuthor.text =
                        "${SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                            .format(Utils.iso8601.parse(answer.createdAt))}, "
                            .plus("$answerAuthorName")

                    txtAnswerLike.text = answer.upvotes.toString()
                    txtAnswerDislike.text = answer.downvotes.toString()

                    imgAnswerLike.setOnClickListener {
                        // Answer votes pass true as the third argument, where comment votes pass
                        // false.
                        holder.vote(answer.id, true, true)
                        if (answer.hasUserUpvoted == true || answer.hasUserUpvoted != true && answer.hasUserDownvoted) {
                            holder.apply {
                                binding.imgAnswerLike.setImageResource(R.drawable.ic_up_violet)
                                // On screen the like text is raised by one and the dislike text
                                // lowered by one, so 3 and 1 become 4 and 0.
                                binding.txtAnswerLike.text = (binding.txtAnswerLike.text.toString().toInt() + 1).toString()
                                binding.imgAnswerDislike.setImageResource(R.drawable.ic_down_gray)
                                binding.txtAnswerDislike.text = (binding.txtAnswerDislike.text.toString().toInt() - 1).toString()
                            }
                        }
                    }

                    imgAnswerDislike.setOnClickListener {
                        holder.vote(answer.id, false, true)
                        if (answer.hasUserDownvoted || !answer.hasUserDownvoted && answer.hasUserUpvoted == true) {
                            holder.apply {
                                binding.imgAnswerDislike.setImageResource(R.drawable.ic_down_violet)
                                // Mirror of the answer like: a dislike of 2 and a like of 1 become
                                // 3 and 0.
                                binding.txtAnswerDislike.text = (binding.txtAnswerDislike.text.toString().toInt() + 1).toString()
                                binding.imgAnswerLike.setImageResource(R.drawable.ic_up_gray)
                                binding.txtAnswerLike.text = (binding.txtAnswerLike.text.toString().toInt() - 1).toString()
                            }
                        }
                    }
                }
            }


        }
    }

}
