/*
 * An ArrayAdapter for a city list that decorates each row produced by the default getView. It
 * writes the city title, sets the radio icon to checked only at checkedPosition and unchecked
 * elsewhere, and shows the divider only at position 5. checkedPosition is fixed at construction,
 * so changing the selection needs a new adapter.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import ua.drabetor.app.R
import ua.drabetor.app.model.City
import ua.drabetor.app.setVisibility

class CitiesAdapter (context: Context,
                     resource: Int,
                     textViewResourceId: Int,
                     private val items: MutableList<City>,
                     private val checkedPosition: Int)
    : ArrayAdapter<City>(context, resource, textViewResourceId, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super.getView reuses convertView or inflates resource, and fills textViewResourceId from
        // the item. The title written below then overwrites that text.
        val view = super.getView(position, convertView, parent)
        val isb = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.divider)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.divider))
        val imgCheck = ViewBindings.findChildViewById<ImageView>(view, R.id.img_check)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_check))
        val txtText = ViewBindings.findChildViewById<TextView>(view, R.id.txt_city)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_city))

        with(txtText) {
            text = items[position].title
        }

        // Exactly one row is checked when checkedPosition is in range. A value outside 0 until the
        // item count checks none.
        if (position == checkedPosition) {
            imgCheck.setImageResource(R.drawable.ic_radio_button_checked_black_24dp)
        } else {
            imgCheck.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
        }

        // True only for the sixth row, index 5.
        isb.setVisibility(position == 5)
        return view
    }
}
