/*
 * Holds one row's binding, click callback and date formatter; the row view is btnReviewSend, cast
 * to FrameLayout.
 */
package ua.drabetor.app.v2.presentation.news

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import ua.drabetor.app.databinding.ViewDropDownReviewBinding
import ua.drabetor.app.model.News

class NewsViewHolder(val binding: ViewDropDownReviewBinding, val onNewsClick: (News) -> Unit) :
    RecyclerView.ViewHolder(binding.btnReviewSend as FrameLayout) {

    /**
     * One formatter per holder, reused on each bind; it gives a two-digit day and the full month
     * name in the default locale.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMMM")
}
