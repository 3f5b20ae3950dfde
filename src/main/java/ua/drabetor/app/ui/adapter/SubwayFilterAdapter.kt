/*
 * Shows a checkable list of subway stations below one header row and keeps a shared DealFilter's
 * station IDs in step with the user's choices. sortStations orders the stations by line, and the
 * constructor first calls it with "красная" as the leading line. Position 0 is always the header,
 * and position n shows items[n - 1]. Row check boxes add or remove single IDs, while header clicks
 * clear all IDs or those of one line; each change edits the filter in place and then passes it to
 * onSubwayListChanged.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemNavLevelBinding
import ua.drabetor.app.databinding.ItemSubwayBinding
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.model.deal.SubwayStation

/**
 * filter is kept as given, and the listeners edit its stationIds directly, so the caller's object
 * already holds each change when the callback runs.
 */
class SubwayFilterAdapter(
    context: Context,
    private var items: List<SubwayStation>,
    private val filter: DealFilter,
    private val onSubwayListChanged: (filter: DealFilter) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        sortStations("красная")
    }

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    /**
     * One extra slot for the header, so an empty station list still shows the header alone.
     */
    override fun getItemCount() = items.size + 1

    fun sortStations(primaryLine: String) {
        val secondLine = if (primaryLine == "красная") "синяя" else "красная"
        // Stations of the primary line first, then the second line, then the rest; by title within a line
        items = items.sortedWith { a, b ->
            if (a.line == b.line) {
                a.title.compareTo(b.title)
            } else {
                // When neither station is on the primary or the second line, the comparator
                // returns 0; since sortedWith is stable, those stations keep their input order and
                // are not sorted by title. For example, with primary "синяя" the second line is
                // "красная", and "зеленая" stations come after both.
                when {
                    a.line == primaryLine -> -1
                    b.line == primaryLine -> 1
                    a.line == secondLine -> -1
                    b.line == secondLine -> 1
                    else -> 0
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subway_header, parent, false)
            val imgBlueLine = view.requireChildView<ImageView>(R.id.img_blue_line)
            val imgGreenLine = view.requireChildView<ImageView>(R.id.img_green_line)
            val imgRedLine = view.requireChildView<ImageView>(R.id.img_red_line)
            val txtClearFilters = view.requireChildView<TextView>(R.id.txt_clear_filters)
            val txtLine = view.requireChildView<TextView>(R.id.txt_line)
            // The header binding is assembled by hand; its root must be a LinearLayout, and each
            // child lookup throws if its ID is missing.
            SubwayHeaderViewHolder(
                ItemNavLevelBinding(
                    view as LinearLayout, imgBlueLine, imgGreenLine, imgRedLine, txtClearFilters, txtLine
                )
            )
        } else {
            SubwayViewHolder(ItemSubwayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder) {
            if (position == 0) {
                (this as SubwayHeaderViewHolder).binding.apply {
                    // Clears every selected station; notifyDataSetChanged rebinds all rows so
                    // their check boxes read the emptied filter.
                    text.setOnClickListener {
                        filter.stationIds.clear()
                        notifyDataSetChanged()
                        onSubwayListChanged(filter)
                    }
                    (container as ImageView).setOnClickListener {
                        // Removes only the IDs of "зеленая" stations present in items; the other
                        // two header images do the same for "красная" and "синяя".
                        filter.stationIds.removeAll(items.filter { it.line == "зеленая" }.map { it.id })
                        notifyDataSetChanged()
                        onSubwayListChanged(filter)
                    }
                    (expanded as ImageView).setOnClickListener {
                        filter.stationIds.removeAll(items.filter { it.line == "красная" }.map { it.id })
                        notifyDataSetChanged()
                        onSubwayListChanged(filter)
                    }
                    (image as ImageView).setOnClickListener {
                        filter.stationIds.removeAll(items.filter { it.line == "синяя" }.map { it.id })
                        notifyDataSetChanged()
                        onSubwayListChanged(filter)
                    }
                }
            } else {
                // Shifted by one because the header takes position 0.
                val station = items[position - 1]
                (this as SubwayViewHolder).binding.chbSubway.apply {
                    text = station.title
                    when (station.line) {
                        "зеленая" -> setTextColor(ContextCompat.getColor(context, R.color.green))
                        "красная" -> setTextColor(ContextCompat.getColor(context, R.color.red))
                        "синяя" -> setTextColor(ContextCompat.getColor(context, R.color.blue))
                    }
                    // The listener is cleared before isChecked is set because a recycled row still
                    // holds the previous station's listener, and setting the state would otherwise
                    // add or remove that station's ID.
                    setOnCheckedChangeListener(null)
                    isChecked = filter.stationIds.contains(station.id)
                    // No notifyDataSetChanged is needed here, since the check box already shows
                    // its new state.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) filter.stationIds.add(station.id) else filter.stationIds.remove(station.id)
                        onSubwayListChanged(filter)
                    }
                }
            }
        }
    }

    inner class SubwayHeaderViewHolder(val binding: ItemNavLevelBinding) :
        RecyclerView.ViewHolder(binding.getRoot_2())
    inner class SubwayViewHolder(val binding: ItemSubwayBinding) : RecyclerView.ViewHolder(binding.rootView)

}
