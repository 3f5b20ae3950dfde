/*
 * Shows each category as a checkbox row whose checked state mirrors whether its id is in the
 * shared filter's subcategoryIds. Toggling a box adds or removes that id in the same filter object
 * and then passes that object to the callback, so the caller and the adapter always work on one
 * mutable filter.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.drabetor.app.databinding.ItemFilterCategoryBinding
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.model.category.Category

class CategoryFilterListAdapter(private val context: Context, private var items: List<Category>, private val filter : DealFilter, private val onCategoriesListChanged: (filter: DealFilter) -> Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SubwayViewHolder
        val category = items[position]
        with(viewHolder.binding.chbCategory) {
            this.text = category.title
            // The old listener is detached before isChecked is set. Otherwise a recycled holder's
            // listener, bound to a different category, would fire on this assignment and change
            // the filter.
            this.setOnCheckedChangeListener(null)
            this.isChecked = filter.subcategoryIds.contains(category.id)
            this.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    filter.subcategoryIds.add(category.id)
                } else {
                    filter.subcategoryIds.remove(category.id)
                }
                // The callback gets the same instance that was just changed, not a copy.
                onCategoriesListChanged.invoke(filter)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFilterCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return SubwayViewHolder(binding)
    }

    inner class SubwayViewHolder(val binding: ItemFilterCategoryBinding) : RecyclerView.ViewHolder(binding.rootView)
}
