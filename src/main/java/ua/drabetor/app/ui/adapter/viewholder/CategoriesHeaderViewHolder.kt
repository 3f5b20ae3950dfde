/*
 * Shows a row of category chips inside a list header. Each bind builds a new nested adapter over
 * the given categories. That adapter inflates one chip layout per item, puts the category title on
 * its button and sends taps to the callback.
 */
package ua.drabetor.app.ui.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.databinding.ViewCategoriesChipsBinding
import ua.drabetor.app.databinding.ViewChipsItemBinding
import ua.drabetor.app.model.category.Category
import android.widget.Button

class CategoriesHeaderViewHolder(
    val binding: ViewCategoriesChipsBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows the categories as chips; the list's horizontal layout manager comes from the layout.
     */
    fun bind(categories: List<Category>, onClicked: (Category) -> Unit) {
        // A new adapter on every bind redraws all chips, so the header shows the list from this
        // call rather than an earlier one.
        binding.rvChips.adapter = ChipsAdapter(itemView.context, categories, onClicked)
    }

    inner class ChipsAdapter(
        context: Context,
        val items: List<Category>,
        val onClicked: (Category) -> Unit
    ) : RecyclerView.Adapter<ChipsAdapter.ChipsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipsViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The last argument is false because RecyclerView attaches the row itself.
            return ChipsViewHolder(ViewChipsItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ChipsViewHolder, position: Int) {
            val item = items[position]
            // view_chips_item binds as classId 0, whose btnChips is a Button.
            val btnChips = holder.binding.btnChips as Button
            btnChips.text = item.title
            // The listener captures this position's item, so a reused chip reports the category it
            // was last bound to.
            btnChips.setOnClickListener { onClicked(item) }
        }

        /**
         * An empty list shows no chips.
         */
        override fun getItemCount(): Int = items.size

        inner class ChipsViewHolder(
            val binding: ViewChipsItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

    }

}
