/*
 * Routes clicks from six unrelated screens through one View.OnClickListener. Each constructor
 * stores a branch number in classId and its three arguments in first, second and third, and
 * onClick casts those fields back to the same types for that branch. The branches open a
 * popular-deal list for a category, launch a chat link, and show a merchant's weekly schedule.
 * Others open the map marker for an address, forward navigation-drawer taps to NavDrawerAdapter,
 * or start the deal options screen for a result. Each instance handles only the branch its
 * constructor chose.
 */
package ua.drabetor.app.ui.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast
import ua.drabetor.app.R
import ua.drabetor.app.addOrReplace
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.model.SortingOrder
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.deal.DealAddress
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.ui.activity.DealOptionsActivity
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.adapter.ChatChooserAdapter
import ua.drabetor.app.ui.adapter.DealOptionsAdapter
import ua.drabetor.app.ui.adapter.MerchantContactsAdapter
import ua.drabetor.app.ui.adapter.NavDrawerAdapter
import ua.drabetor.app.ui.views.deal.DealOptionsView

class MainFragmentListener4 : View.OnClickListener {
    /**
     * These are untyped slots whose meaning depends on classId, so the casts in onClick must match
     * the argument order of the constructor that set it.
     */
    private var second: Any? = null
    private var classId: Int = 0
    private var first: Any? = null
    private var third: Any? = null
    constructor(topHeader: TextView, fragment: MainFragment, category: Category) {
        classId = 0
        first = topHeader
        second = fragment
        third = category
    }

    constructor(adapter: ChatChooserAdapter, option: ChatChooserAdapter.ChatOption, holder: ChatChooserAdapter.ViewHolder) {
        classId = 1
        first = adapter
        second = option
        third = holder
    }

    constructor(adapter: MerchantContactsAdapter, list: List<*>, holder: MerchantContactsAdapter.ViewHolder) {
        classId = 2
        first = adapter
        second = list
        third = holder
    }

    constructor(adapter: MerchantContactsAdapter, address: DealAddress, holder: MerchantContactsAdapter.ViewHolder) {
        classId = 3
        first = adapter
        second = address
        third = holder
    }

    constructor(item: NavigationDrawerFragment.NavigationItem, level: NavDrawerAdapter.NavDrawerItemLevel, adapter: NavDrawerAdapter) {
        classId = 4
        first = item
        second = level
        third = adapter
    }

    constructor(view: DealOptionsView, detailed: DealDetailed, adapter: DealOptionsAdapter) {
        classId = 5
        first = view
        second = detailed
        third = adapter
    }

    override fun onClick(view: View) {
        when(classId) {
            // Builds a filter sorted by popularity for the saved city and this category, and
            // titles the list with the header's current text. If MainActivity.INSTANCE is null,
            // the tap does nothing.
            0 -> {
                val topHeader = first as TextView
                val fragment = second as MainFragment
                val category = third as Category
                val title = topHeader.text.toString()
                val filter = DealFilter()
                filter.order = SortingOrder.POPULAR.value
                filter.cityId = fragment.prefs.getLong("selectedCityId")
                filter.categoryId = category.id
                fragment.getResources().getInteger(R.integer.category_top_id)
                val mainActivity = MainActivity.INSTANCE
                mainActivity?.addOrReplace(
                    DealListFragment.newInstance(category.id, title, filter = filter),
                    R.id.fragmentContainer, true
                )
            }
            1 -> {
                val adapter = first as ChatChooserAdapter
                val option = second as ChatChooserAdapter.ChatOption
                val holder = third as ChatChooserAdapter.ViewHolder
                try {
                    // Hands the option's link to any app that accepts ACTION_VIEW. When none is
                    // installed, startActivity throws and a short toast is shown instead.
                    holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                        option.getLink(holder.itemView.context)
                    )))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(holder.itemView.context, holder.itemView.context.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val adapter = first as MerchantContactsAdapter
                val schedule = second as List<*>
                val holder = third as MerchantContactsAdapter.ViewHolder
                val dialog = adapter.openDialog
                // Each weekday name is mapped by ScheduleStringTransform against the schedule
                // list, and the results are joined one per line into the dialog text.
                val weekDays = holder.itemView.getResources().getStringArray(R.array.days_of_week)
                dialog.invoke(holder.itemView.getResources().getString(R.string.schedule_title), weekDays.joinToString("\n", transform = ScheduleStringTransform(schedule, weekDays)), 0)
            }
            3 -> {
                val adapter = first as MerchantContactsAdapter
                val address = second as DealAddress
                val holder = third as MerchantContactsAdapter.ViewHolder
                // Open the first marker that sits at this address
                adapter.markers?.forEach { item ->
                    if (item.pos.latitude.equals(address.latitude.toDouble()) && item.pos.longitude.equals(address.longitude.toDouble())) {
                        adapter.handleCardClick(holder.adapterPosition, item)
                        // This return leaves onClick itself, not just the forEach lambda, so later
                        // markers at the same coordinates are not handled.
                        return
                    }
                }
            }
            4 -> {
                val item = first as NavigationDrawerFragment.NavigationItem
                val level = second as NavDrawerAdapter.NavDrawerItemLevel
                val adapter = third as NavDrawerAdapter
                // The item takes the level's current position before either adapter method runs.
                // Items with no children are treated as categories, and items with children open a
                // level only when that position is zero or more.
                item.adapterPosition = level.adapterPosition
                if (item.numChildren <= 0) {
                    adapter.categoryClicked(item)
                } else if (level.adapterPosition >= 0) {
                    adapter.levelClicked(item)
                }
            }
            5 -> {
                val container = first as DealOptionsView
                val deal = second as DealDetailed
                val adapter = third as DealOptionsAdapter
                // Request 9: the deal screen takes the picked option from result 10.
                (container.context as Activity).startActivityForResult(Intent(container.context, DealOptionsActivity::class.java).apply {
                    // The options screen gets the deal id and the option currently selected in the
                    // adapter.
                    putExtra("dealId", deal.id)
                    putExtra("selectedOption", adapter.selectedId)
                }, 9)
            }
        }
    }
}
