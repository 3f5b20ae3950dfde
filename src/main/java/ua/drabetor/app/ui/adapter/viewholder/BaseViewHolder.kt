/*
 * Base for RecyclerView holders filled from one typed item.
 */
package ua.drabetor.app.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager

abstract class BaseViewHolder<T>(
    val view: View,
    manager: RequestManager
) : RecyclerView.ViewHolder(view) {
    /**
     * The constructor's manager isn't kept, so each bind passes it again.
     */
    abstract fun setup(item: T, manager: RequestManager)
}
