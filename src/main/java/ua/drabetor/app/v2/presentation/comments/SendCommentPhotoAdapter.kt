/*
 * Shows each attached photo as one row. The adapter keeps its list through ListAdapter diffing,
 * and each row's views are looked up once in PhotoItemBinding. The holder binds a photo and wires
 * the row's two taps. A tap on the cross goes through the holder's onDelete to the adapter's
 * constructor callback with that row's uri. The adapter never removes a row itself, so a removal
 * only shows once a new list is submitted.
 */
package ua.drabetor.app.v2.presentation.comments

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ua.drabetor.app.R
import ua.drabetor.app.ui.activity.CouponActivityExternalSyntheticLambda0
import ua.drabetor.app.ui.fragment.DashboardAttachment
import ua.drabetor.app.ui.fragment.MultiClickListener

/**
 * The photos attached to a review being written; the cross on a photo removes it (onDelete).
 */
class SendCommentPhotoAdapter(
    private val onDelete: (Uri) -> Unit
) : ListAdapter<DashboardAttachment, SendCommentPhotoAdapter.ReviewDialogViewHolder>(differ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewDialogViewHolder =
        ReviewDialogViewHolder(
            PhotoItemBinding(
                LayoutInflater.from(parent.context).inflate(R.layout.item_send_comment_photo, parent, false)
            )
        )

    override fun onBindViewHolder(holder: ReviewDialogViewHolder, position: Int) {
        // A null item skips binding, so the row keeps whatever it last showed.
        getItem(position)?.let { holder.bind(it) }
    }

    /**
     * The views of one photo row (item_send_comment_photo).
     */
    class PhotoItemBinding(val root: View) {
        /**
         * The findViewById results go into non-null properties, so the layout must contain all
         * three ids or building the binding throws.
         */
        val photo: ImageView = root.findViewById(R.id.photo)
        val imgCheck: ImageView = root.findViewById(R.id.img_check)
        val delete: ImageView = root.findViewById(R.id.delete)
    }

    /**
     * Inner, so the holder can reach the adapter's onDelete callback.
     */
    inner class ReviewDialogViewHolder(val binding: PhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(uri: Uri) {
            // Loading into the view replaces any earlier load still running for that recycled
            // view.
            Glide.with(binding.photo).load(uri).into(binding.photo)
            // This is reset on every bind so a recycled row never carries a mark over from another
            // photo.
            binding.imgCheck.visibility = View.GONE
            // Tapping a photo marks it for a moment.
            binding.photo.setOnClickListener(CouponActivityExternalSyntheticLambda0(this))
            binding.delete.setOnClickListener(MultiClickListener(this, uri))
        }

        fun onDelete(uri: Uri) {
            // The qualified this is required: an unqualified onDelete(uri) would resolve to this
            // holder's own method and call itself forever.
            this@SendCommentPhotoAdapter.onDelete(uri)
        }
    }

    companion object {
        /**
         * A photo is identified by equality alone, so both checks are the same. A changed list
         * therefore yields only inserts and removals, never an in-place update.
         */
        private val differ = object : DiffUtil.ItemCallback<DashboardAttachment>() {
            override fun areItemsTheSame(oldItem: DashboardAttachment, newItem: DashboardAttachment) = oldItem == newItem
            override fun areContentsTheSame(oldItem: DashboardAttachment, newItem: DashboardAttachment) = oldItem == newItem
        }
    }
}
