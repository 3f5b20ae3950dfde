/*
 * Shows a string item as the text of the holder's view, which must be a TextView or the cast
 * throws.
 */
package ua.drabetor.app.ui.adapter.viewholder

import android.view.View
import android.widget.TextView

import com.bumptech.glide.RequestManager

class PhoneViewHolder(view: View, requestManager: RequestManager) : BaseViewHolder<String>(view, requestManager) {
    override fun setup(item: String, requestManager: RequestManager) {
        (view as TextView).text = item
    }
}
