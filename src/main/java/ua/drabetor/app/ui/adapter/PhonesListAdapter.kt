/*
 * Creates rows for a list of plain strings by inflating R.layout.phone_item and wrapping it in a
 * PhoneViewHolder that gets the same Glide RequestManager as the base adapter.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ua.drabetor.app.R
import ua.drabetor.app.ui.adapter.viewholder.PhoneViewHolder

class PhonesListAdapter(context: Context, private val requestManager: RequestManager) :
    BaseListAdapter<String, RecyclerView.ViewHolder>(context, requestManager) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhoneViewHolder(
            LayoutInflater.from(context).inflate(R.layout.phone_item, parent, false),
            requestManager
        )
    }
}
