/*
 * Supplies deal addresses to a selector. Both the collapsed view and the drop-down view come from
 * setupView, which writes the address text and stores the address id as the root view's tag.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import ua.drabetor.app.R
import ua.drabetor.app.model.deal.DealAddress

class CommentAddressesAdapter(context: Context, resource: Int, private val objects: MutableList<DealAddress>) : ArrayAdapter<DealAddress>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return setupView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return setupView(position, parent)
    }

    /**
     * Inflates a new row on every call; convertView is never reused.
     */
    private fun setupView(position: Int, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_address_selector, parent, false)
        val address = ViewBindings.findChildViewById<TextView>(view, R.id.address)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.address))
        val root = view as LinearLayout
        address.text = objects[position].address
        // The row's tag carries the DealAddress id, so code holding the view can map it back to an
        // address id.
        root.tag = objects[position].id
        return root
    }

}
