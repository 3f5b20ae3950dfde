/*
 * Shows a list of image URLs, each loaded as a bitmap with Glide into an ImageView that is the
 * root of either the zoom layout or the plain photo layout. Constructor flags set the scale type,
 * a narrow preview size and endless scrolling, where bind maps each position back onto the URL
 * list.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager

import ua.drabetor.app.R
import ua.drabetor.app.dpToPx

class DealImagesAdapter(
    val context: Context,
    val items: List<String>,
    val requestManager: RequestManager,
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    private val isPreview: Boolean = false,
    val shouldScrollEndless: Boolean = false,
    val zoomEnable: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at each bind, so rows bound before it is set get no click handling.
     */
    var clickListener: ((View, Int) -> Unit)? = null

    /**
     * Int.MAX_VALUE makes the list effectively unbounded; positions are wrapped with modulo in
     * onBindViewHolder. An empty items list reports no items, so bind never wraps by zero.
     */
    override fun getItemCount() = if (shouldScrollEndless && items.isNotEmpty()) Int.MAX_VALUE else items.size

    /**
     * Both layouts must have an ImageView as their root, because onBindViewHolder casts itemView
     * to ImageView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(
                if (zoomEnable) R.layout.fragment_photo_zoom else
                    R.layout.fragment_photo, parent, false
            )
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageView: ImageView = holder.itemView as ImageView
        imageView.scaleType = scaleType
        if (isPreview) {
            // Preview rows are fixed at 90 dp wide with 10 dp of padding on each side.
            imageView.layoutParams = RecyclerView.LayoutParams(dpToPx(90), ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.setPadding(dpToPx(10), 0, dpToPx(10), 0)
        }
        // Endless scrolling wraps the position around the real list
        val imagePosition = if (shouldScrollEndless) position % items.size else position

        requestManager
            .asBitmap()
            .load(items[imagePosition])
            .into(imageView)

        // The listener gets the wrapped index, so adapter position 7 with 3 images gives 7 % 3 =
        // 1.
        clickListener?.let { listener -> imageView.setOnClickListener { listener(holder.itemView, imagePosition) } }
    }

    fun setOnClickListener(clickListener: ((View, Int) -> Unit)?) {
        this.clickListener = clickListener
    }
}
