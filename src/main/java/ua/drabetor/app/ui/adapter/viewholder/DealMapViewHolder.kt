/*
 * RecyclerView holder for a ViewProfileHeaderBinding whose root must be a CardView, or the cast
 * throws.
 */
package ua.drabetor.app.ui.adapter.viewholder

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ua.drabetor.app.databinding.ViewProfileHeaderBinding

class DealMapViewHolder(val binding: ViewProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root as CardView)
