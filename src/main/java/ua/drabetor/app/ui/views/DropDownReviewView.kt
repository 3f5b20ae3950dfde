/*
 * Drop-down view for a deal's reviews: a send button, a progress animation, a recycler of reviews
 * and a "more reviews" text. initContent inflates the layout into the container and binds all four
 * children into viewBinding, or throws naming the first one missing. setOnMoreReviewsClickListener
 * reads that binding, so it only works after initContent has succeeded.
 */
package ua.drabetor.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import androidx.viewbinding.ViewBindings

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewDropDownReviewBinding
import ua.drabetor.app.model.comment.Comment

class DropDownReviewView(context: Context, attrs: AttributeSet) : BaseDropDownView(context, attrs) {

    /**
     * Stays unset if initContent throws; any access before a successful initContent throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ViewDropDownReviewBinding

    override fun initContent(layoutContent: LinearLayout) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_drop_down_review, layoutContent, false)
        layoutContent.addView(view)
        // Tracks which view is looked up, so a missing one can be named in the error
        var missingId = R.id.btn_review_send
        // Children are checked in a fixed order, send button, progress, review list, more-reviews
        // text, and each success moves missingId to the next ID before its lookup.
        val btnReviewSend: Button? = ViewBindings.findChildViewById(view, R.id.btn_review_send)
        if (btnReviewSend != null) {
            missingId = R.id.progress
            val progress: LottieAnimationView? = ViewBindings.findChildViewById(view, R.id.progress)
            if (progress != null) {
                missingId = R.id.review_container
                val reviewContainer: RecyclerView? = ViewBindings.findChildViewById(view, R.id.review_container)
                if (reviewContainer != null) {
                    missingId = R.id.txt_more_reviews
                    val txtMoreReviews: TextView? = ViewBindings.findChildViewById(view, R.id.txt_more_reviews)
                    if (txtMoreReviews != null) {
                        // The root is cast to LinearLayout; another root type throws
                        // ClassCastException here.
                        viewBinding = ViewDropDownReviewBinding(
                            view as LinearLayout,
                            btnReviewSend,
                            progress,
                            reviewContainer,
                            txtMoreReviews
                        )
                        return
                    }
                }
            }
        }
        // With review_container missing, for example, the message is "Missing required view with
        // ID: " followed by that ID's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The "more reviews" link opens the deal's whole comment list; comments must not be empty.
     */
    fun setOnMoreReviewsClickListener(comments: List<Comment>, total: Int) {
        // Each call installs a new kind 0 listener, replacing any earlier one; this view supplies
        // the context, comments the dealId and total the count.
        viewBinding.txtMoreReviews.setOnClickListener(DropDownReviewClickListener(this, comments, total))
    }

}
