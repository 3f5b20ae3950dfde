/*
 * Shows a list of plain strings as numbered description steps, where each row's number comes from
 * its adapter position. DiffUtil compares the strings by equality to work out which rows change on
 * submitList.
 */
package ua.drabetor.app.common.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemDescriptionStepBinding

class DescriptionStepListAdapter : ListAdapter<String, DescriptionStepListAdapter.DescriptionStepViewHolder>(differ) {

    override fun onBindViewHolder(holder: DescriptionStepViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * The view is inflated without attaching to the parent because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionStepViewHolder =
        DescriptionStepViewHolder(
            ItemDescriptionStepBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_description_step, parent, false)
            )
        )

    inner class DescriptionStepViewHolder(private val binding: ItemDescriptionStepBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            with(binding) {
                // adapterPosition is zero-based, so the item at position 2 is labelled with number
                // 3.
                number.text = root.context.getString(R.string.description_step_with_number, adapterPosition + 1)
                title.text = item
            }
        }
    }

    companion object {
        /**
         * Each string is its own identity, so edited step text counts as a removed item plus an
         * inserted one rather than a content change.
         */
        private val differ = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
