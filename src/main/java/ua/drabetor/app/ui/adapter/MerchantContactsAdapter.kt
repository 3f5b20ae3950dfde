/*
 * Binds one card per merchant address with its address text, today's working hours, a phone box
 * and a route button. Every click is passed to a constructor callback. Schedule and phone details
 * go to openDialog with a kind flag of 0 or 1. Card clicks go to handleCardClick with the row
 * position and its marker, and the route button goes to openNavigation. Today's hours come from
 * the address's schedule list by the current day of week, and the full week is formatted only when
 * the details button is tapped.
 */
package ua.drabetor.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemMerchantContactDetailsBinding
import ua.drabetor.app.model.deal.DealAddress
import ua.drabetor.app.ui.map.MapItem

/**
 * Recycler view adapter provide items with merchant addresses, schedule and phones.
 */
class MerchantContactsAdapter(
    val openDialog: (String, String, Int) -> Unit,
    val handleCardClick: (Int, MapItem) -> Unit,
    private val openNavigation: (Float, Float) -> Unit,
    private val getPhones: (DealAddress) -> String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Indexed by bind position and counted by getItemCount, so rows follow this list's order.
     */
    var data: List<DealAddress> = ArrayList()
    /**
     * Must be assigned before any card is clicked and hold one marker per entry in data, because a
     * click indexes it with the same adapter position.
     */
    lateinit var markers: List<MapItem>

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val address = data[position]
        with(holder.binding) {
            val hasSchedule = !address.workSchedule.isNullOrEmpty()
            txtAvailable.text = address.address
            // Set schedule.
            scheduleHolder.isVisible = hasSchedule
            botDivider.isVisible = hasSchedule
            // Schedule list starts on Monday, Calendar weeks start on Sunday.
            val schedule = address.workSchedule?.let {
                val calendar = Calendar.getInstance()
                val dayIndex = calendar.get(Calendar.DAY_OF_WEEK)
                // A list shorter than the day number falls back to its first entry; for example, a
                // two-entry list on Wednesday (4) shows entry 0.
                if (it.size >= dayIndex) {
                    // Sunday (1) takes the last entry and other days shift by two, so Monday (2)
                    // reads index 0 and Saturday (7) reads index 5 of a seven-entry list.
                    if (dayIndex == 1) it.last() else it[dayIndex - 2]
                } else {
                    it.firstOrNull()
                }.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "-"
            }

            // schedule is null only when workSchedule is null, and an empty or "null" entry has
            // already become "-", so both cases show the unavailable text and hide the details
            // button.
            if (schedule != null && schedule.isNotEmpty() && schedule != "-") {
                txtTitle.text = holder.itemView.resources.getString(
                    R.string.schedule_template, schedule
                )
                btnTimeDetails.isVisible = true
                btnTimeDetails.setOnClickListener {
                    // The dialog gets the whole week, one line per localized day name, with kind
                    // flag 0.
                    openDialog(
                        holder.itemView.resources.getString(R.string.sub_activity_schedule),
                        getScheduleString(
                            address.workSchedule,
                            holder.itemView.resources.getStringArray(R.array.week_days)
                        ), 0
                    )
                }
            } else {
                btnTimeDetails.isVisible = false
                txtTitle.text =
                    holder.itemView.resources.getString(R.string.work_schedule_unavailable)
            }
            // Set phones.
            val phones = getPhones(address)
            // A blank phone string hides both the divider and the phone box, but the click
            // listener is still attached below.
            topDivider.isVisible = !phones.isBlank()
            boxPhones.isVisible = !phones.isBlank()
            boxPhones.setOnClickListener {
                openDialog(it.resources.getString(R.string.phone_header), getPhones(address), 1)
            }
            addressCard.setOnClickListener {
                // Uses the holder's current adapter position rather than the bound one, so a row
                // that has moved since binding reports its present index and marker.
                handleCardClick(holder.adapterPosition, markers[holder.adapterPosition])
            }
            imgRoute.setOnClickListener {
                val location = address.getLatLon()
                // Longitude is passed first, then latitude.
                openNavigation(location.longitude.toFloat(),
                    location.latitude.toFloat())
            }
        }
    }

    /**
     * Builds the week schedule text, one "day : hours" line per day.
     */
    private fun getScheduleString(times: List<String>?, days: Array<String>): String =
        days.joinToString("\n", transform = ScheduleStringMapper(times, days))

    /**
     * Responsive create view holder, provide new view holder.
     *
     * @return init view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMerchantContactDetailsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Responsive get items count, provide count of elements.
     *
     * @return elements count in data.
     */
    override fun getItemCount(): Int = data.size

    inner class ViewHolder(val binding: ItemMerchantContactDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
