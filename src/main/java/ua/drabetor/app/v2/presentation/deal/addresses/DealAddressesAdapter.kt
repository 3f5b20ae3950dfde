/*
 * Renders deal address rows. Each row shows the address and station title, plus a distance and a
 * route button when coordinates are set. Phone numbers, if any, appear as a single text block.
 * DiffUtil matches rows by address id and redraws a row when any field of its DealAddressUI
 * differs.
 */
package ua.drabetor.app.v2.presentation.deal.addresses

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemDealAddressBinding
import ua.drabetor.app.model.deal.DealAddress

class DealAddressesAdapter(
    private val onRouteClick: (DealAddress) -> Unit
) : ListAdapter<DealAddressUI, AddressViewHolder>(differ) {

    companion object {
        val differ = object : DiffUtil.ItemCallback<DealAddressUI>() {
            override fun areItemsTheSame(oldItem: DealAddressUI, newItem: DealAddressUI): Boolean =
                oldItem.dealAddress.id == newItem.dealAddress.id

            // Data class equality compares both the address and the distance, so a changed
            // distance alone redraws the row.
            override fun areContentsTheSame(oldItem: DealAddressUI, newItem: DealAddressUI): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(
            ItemDealAddressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onRouteClick
        )
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        with(holder.binding) {
            getItem(position)?.also { deal ->
                val dealAddress = deal.dealAddress
                val distance = deal.distance
                address.text = dealAddress.address
                (station as TextView).text = dealAddress.station?.title
                // When latitude and longitude are both exactly 0, wasRouteClicked is true. The
                // route container is then hidden, and the distance and the click listener are not
                // set.
                val wasRouteClicked = (dealAddress.latitude == 0f) && (dealAddress.longitude == 0f)
                routeContainer.isVisible = !wasRouteClicked
                // The distance is formatted through the km template with java.lang.String.format,
                // using the default locale.
                if (!wasRouteClicked) {
                    (this.distance as TextView).text = java.lang.String.format(
                        holder.itemView.context.getString(R.string.distance_float_template_in_km),
                        distance
                    )
                    // The click passes this row's DealAddress to the callback the holder received
                    // from the activity.
                    routeContainer.setOnClickListener { holder.onRouteClick(dealAddress) }

                }

                // An empty phone list hides the phone group. Otherwise the numbers are joined with
                // a blank line between each pair, so two phones produce two lines separated by one
                // empty line.
                dealAddress.phones.takeIf { it.isNotEmpty() }?.also { phones ->
                    (groupPhones as View).isVisible = true
                    phones.joinToString("\n\n") { it.phone }.also {
                        this.phones.text = it
                    }
                    // This lets any link spans in the phones text respond to taps.
                    this.phones.movementMethod = LinkMovementMethod.getInstance()
                } ?: run {
                    (groupPhones as View).isVisible = false
                }
            }
        }
    }
}
