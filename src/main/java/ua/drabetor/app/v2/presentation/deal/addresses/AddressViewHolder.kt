/*
 * Keeps an address row's view binding together with the route-click callback, so binding code can
 * invoke it from the holder.
 */
package ua.drabetor.app.v2.presentation.deal.addresses

import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.databinding.ItemDealAddressBinding
import ua.drabetor.app.model.deal.DealAddress

class AddressViewHolder(
    val binding: ItemDealAddressBinding,
    val onRouteClick: (DealAddress) -> Unit
) : RecyclerView.ViewHolder(binding.root)
