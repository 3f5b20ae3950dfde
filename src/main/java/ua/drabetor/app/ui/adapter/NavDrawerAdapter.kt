/*
 * Shows a navigation drawer as one flat list that mixes expandable level rows and category rows,
 * choosing the row kind from each item's resId. A full bind draws a level's arrow directly from
 * isExpanded and records the row position on the item. Clicks are handed to levelClicked or
 * categoryClicked. A change that carries a Boolean payload instead animates the level arrow
 * through a half turn, and NavDrawerItemLevelCollapseListener sets the final icon and divider when
 * the turn stops.
 */
package ua.drabetor.app.ui.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemNavCategoryBinding
import ua.drabetor.app.databinding.ItemNavLevelBinding
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.fragment.NavigationDrawerFragment.NavigationItem
import android.view.View
import android.widget.ImageView

class NavDrawerAdapter(
    context: Context,
    val navItems: MutableList<NavigationItem>,
    val levelClicked: (NavigationItem) -> Unit,
    val categoryClicked: (NavigationItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = navItems.size

    /**
     * Items whose resId is not -1 are levels (type 0) and the rest are categories (type 1);
     * NO_POSITION also maps to 0, before any list lookup is made.
     */
    override fun getItemViewType(position: Int): Int = if (position == RecyclerView.NO_POSITION ||
        navItems[position].resId != -1
    ) {
        0
    } else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Without a payload, binding falls through to the full bind below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Only the first payload is read, and it must be a Boolean: true means collapsing and
        // false means expanding.
        val collapseAnim = payloads[0] as Boolean
        val viewType = getItemViewType(position)
        if (viewType == 0 && holder is NavDrawerItemLevel) {

            val animEndDrawable: Int
            val rotate: Float
            // Collapsing turns the arrow by -180 degrees and ends on the down icon; expanding
            // turns it by +180 degrees and ends on the up icon.
            if (collapseAnim) {
                animEndDrawable = R.drawable.ic_keyboard_arrow_down_black_24dp
                rotate = -180f
            } else {
                animEndDrawable = R.drawable.ic_keyboard_arrow_up_black_24dp
                rotate = 180f
            }

            // The turn always starts from 0, and the listener resets rotation to 0 when it swaps
            // the drawable, so the arrow ends upright showing the new icon.
            val objectAnimator = ObjectAnimator.ofFloat(holder.binding.expanded, "rotation", 0f, rotate)
            objectAnimator.addListener(NavDrawerItemLevelCollapseListener(holder,
                animEndDrawable,
                collapseAnim))
            objectAnimator.duration = 200
            objectAnimator.start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 inflates the level layout; any other type inflates the category layout.
        if (viewType == 0) {
            val binding = ItemNavLevelBinding.inflate(inflater, parent, false)
            return NavDrawerItemLevel(binding)
        }
        val binding = ItemNavCategoryBinding.inflate(inflater, parent, false)
        return NavDrawerItemCategory(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = navItems[position]
        // The item keeps the position of its latest full bind.
        item.adapterPosition = position
        getItemViewType(position)
        if (holder is NavDrawerItemLevel) {
            with(holder.binding) {
                // item_nav_level binds as kind 0, whose shared fields hold these views.
                val expanded = expanded as ImageView
                val divider = divider as View
                val container = container as View
                text.text = item.name
                expanded.setVisibility(item.numChildren > 0)
                // The divider shows only while the level is collapsed, which matches what the
                // collapse listener sets after an animation.
                divider.setVisibility(!item.isExpanded)
                // Rotation is reset here so that a row rebound during or after a payload animation
                // does not keep a turned arrow.
                expanded.rotation = 0f
                expanded.setImageResource(if (item.isExpanded) {
                    R.drawable.ic_keyboard_arrow_up_black_24dp
                } else {
                    R.drawable.ic_keyboard_arrow_down_black_24dp
                })
                container.setOnClickListener { levelClicked(item) }
            }
        } else if (holder is NavDrawerItemCategory) {
            with(holder.binding) {
                // Only the last child of a group shows its divider.
                divider.setVisibility(item.isLastChild)
                text.text = item.name
                root.setOnClickListener { categoryClicked(item) }
            }
        }
    }

    inner class NavDrawerItemLevel(val binding: ItemNavLevelBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class NavDrawerItemCategory(val binding: ItemNavCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
