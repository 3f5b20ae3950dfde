/*
 * Shows City items in a RecyclerView and reports taps through the onClick callback. Diffing
 * matches items by id and compares their content by full equality. Each bind stores the city on
 * its holder, and the holder's click listener, set once when the holder is created, forwards
 * whichever city is bound at tap time.
 */
package ua.drabetor.app.feature.selectionprovider.presentation.cities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemCityBinding
import ua.drabetor.app.feature.cities.domain.model.City

class CitiesAdapter(val onClick: (City) -> Unit) :
    ListAdapter<City, RecyclerView.ViewHolder>(differ) {

    companion object {
        /**
         * A city with the same id but changed fields counts as one item updated in place, so
         * DiffUtil rebinds it rather than removing and re-inserting it.
         */
        val differ = object : DiffUtil.ItemCallback<City>() {
            override fun areContentsTheSame(oldItem: City, newItem: City) =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: City, newItem: City) =
                oldItem.id == newItem.id
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cityHolder = holder as CityItemViewHolder
        getItem(position)?.let { city ->
            cityHolder.city = city
            cityHolder.binding.rootView.text = city.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false)
        return CityItemViewHolder(ItemCityBinding.bind(rootView), onClick)
    }

    inner class CityItemViewHolder(val binding: ItemCityBinding, val onClick: (City) -> Unit) :
        RecyclerView.ViewHolder(binding.rootView) {
        /**
         * Null until the first bind, so a tap before then is ignored.
         */
        var city: City? = null

        init {
            binding.rootView.setOnClickListener {
                city?.let { onClick.invoke(it) }
            }
        }
    }

}
