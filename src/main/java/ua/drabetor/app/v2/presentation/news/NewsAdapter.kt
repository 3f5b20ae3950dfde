/*
 * Renders News items as rows inflated from notification_item_view. Rows match by id, and a row is
 * rebound when any field of its item changes. onCreateViewHolder builds the row binding by hand,
 * checking four children in order, and wraps it in a NewsViewHolder. onBindViewHolder writes the
 * formatted start date and the title, making the title bold unless the item is viewed. It also
 * wires the row's click to onNewsClick with that item.
 */
package ua.drabetor.app.v2.presentation.news

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewDropDownReviewBinding
import ua.drabetor.app.model.News

class NewsAdapter(private val onNewsClick: (News) -> Unit) :
    ListAdapter<News, RecyclerView.ViewHolder>(differ) {

    companion object {
        /**
         * Identity is the id, while content is full equals; a copy that only flips viewed is
         * therefore the same row with changed content, and that row is rebound.
         */
        val differ = object : DiffUtil.ItemCallback<News>() {

            override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsViewHolder).apply {
            getItem(position)?.let { news ->
                with(binding) {
                    // Uses the holder's dd MMMM formatter, so a start time on 5 March shows as "05
                    // March" in an English locale.
                    txtMoreReviews.text = dateFormat.format(news.getStartAtMillis())
                    (reviewContainer as TextView).text = news.title
                    (reviewContainer as TextView).setTypeface(
                        null,
                        if (news.viewed == true) Typeface.NORMAL else Typeface.BOLD
                    )
                    (btnReviewSend as FrameLayout).setOnClickListener { onNewsClick(news) }
                }
            }
        }
    }

    /**
     * Sets missingId before each lookup so the exception names the first absent child: container,
     * then divider, notificationDate and notificationMessage; the root must be a FrameLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_item_view, parent, false)
        // id of the view reported when a required child is missing
        var missingId = R.id.container
        val container = ViewBindings.findChildViewById(view, R.id.container) as LinearLayout?
        if (container != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById(view, R.id.divider) as View?
            if (divider != null) {
                missingId = R.id.notificationDate
                val notificationDate = ViewBindings.findChildViewById(view, R.id.notificationDate) as TextView?
                if (notificationDate != null) {
                    missingId = R.id.notificationMessage
                    val notificationMessage =
                        ViewBindings.findChildViewById(view, R.id.notificationMessage) as TextView?
                    if (notificationMessage != null) {
                        val binding = ViewDropDownReviewBinding(
                            view as FrameLayout,
                            container,
                            divider,
                            notificationDate,
                            notificationMessage
                        )
                        return NewsViewHolder(binding, onNewsClick)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
