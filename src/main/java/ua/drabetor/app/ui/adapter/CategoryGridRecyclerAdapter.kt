/*
 * Lays out categories as grid cards. PopularCategory items get an enlarged card and a remote image
 * loaded through Glide. Every other category keeps the card's default size and shows a built-in
 * drawable looked up by its sid. onCreateViewHolder inflates the layout by hand and wraps its
 * children in ViewCityItemBinding. Each holder records the layout's default sizes once, and
 * binding restores them, because a recycled holder may last have shown the other kind. Taps report
 * the bound category to onClicked.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager

import androidx.viewbinding.ViewBindings

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewCityItemBinding
import ua.drabetor.app.dpToPx
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.category.PopularCategory

class CategoryGridRecyclerAdapter(context: Context, val items: List<Category>, val onClicked: (category:Category) -> Unit, private val requestManager: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Several sids share a drawable; for example, both the tourism sids map to the same icon. A
     * sid not in the map gives null.
     */
    companion object {
        // Category sid to its built-in icon
        val idToIconMap = hashMapOf("turizm_i_otdyh" to R.drawable.ic_main_category_tourism,
                "krasota_i_spa" to R.drawable.ic_main_category_beauty,
                "zdorove" to R.drawable.ic_main_category_helthcare,
                "sport_i_fitnes" to R.drawable.ic_main_category_sport,
                "razvlechenija" to R.drawable.ic_main_category_entertaiment,
                "eda_i_restorany" to R.drawable.ic_main_category_food,
                "obuchenie" to R.drawable.ic_main_category_education,
                "drugoe" to R.drawable.ic_main_category_other,
                "blagotvoritelnost" to R.drawable.ic_main_category_charity,
                "turizm" to R.drawable.ic_main_category_tourism,
                "krasota-i-spa" to R.drawable.ic_main_category_beauty,
                "sport" to R.drawable.ic_main_category_sport,
                "eda" to R.drawable.ic_main_category_food)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        val category = items[position]

        // For a popular category the card becomes 145 by 155 and the image 115 high, each value
        // passed through dpToPx. The bitmap comes from the item's imagePath.
        if (category is PopularCategory) {
            val rootView = viewHolder.binding.rootView as CardView
            rootView.layoutParams.width = dpToPx(145)
            rootView.layoutParams.height = dpToPx(155)
            (viewHolder.binding.imgCheck as ImageView).layoutParams.height = dpToPx(115)
            (requestManager
                    .asBitmap()
                    .load((items[viewHolder.position] as PopularCategory).imagePath)
                    .into((viewHolder.binding.imgCheck as ImageView)))
        } else {
            // This branch undoes any popular sizing left on a recycled holder by writing back the
            // sizes captured in CategoryViewHolder. An unknown sid makes the icon lookup fall back
            // to resource 0.
            val rootView = viewHolder.binding.rootView as CardView
            rootView.layoutParams.width = viewHolder.defaultWidth
            rootView.layoutParams.height = viewHolder.defaultHeight
            (viewHolder.binding.imgCheck as ImageView).layoutParams.height = viewHolder.defaultImageHeight
            // Cancels any Glide load still pending on this ImageView, so a late bitmap from an
            // earlier popular item cannot replace the built-in icon.
            requestManager.clear(viewHolder.binding.imgCheck as ImageView)
            (viewHolder.binding.imgCheck as ImageView).setImageResource(idToIconMap[items[viewHolder.position].sid] ?: 0)
        }
        (viewHolder.binding.txtCity as TextView).text = items[viewHolder.position].title
        // The lambda captures the position passed to this bind call, so the tap reports items at
        // that index.
        viewHolder.itemView.setOnClickListener {
            onClicked.invoke(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each required child is looked up by id. A missing one throws NullPointerException naming
        // the resource, so a layout mismatch fails at creation rather than at bind.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_categories_grid, parent, false)
        val cardView = view as CardView
        val imgIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.img_icon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_icon))
        val txtCategoryTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txt_category_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_category_title))
        // The CardView is passed twice, as the binding's root and as its first view.
        val binding = ViewCityItemBinding(cardView, cardView, imgIcon, txtCategoryTitle)
        return CategoryViewHolder(binding)
    }

    /**
     * The defaults are read once, at construction, from the freshly inflated layout params, before
     * any bind has resized the card.
     */
    inner class CategoryViewHolder(val binding: ViewCityItemBinding) : RecyclerView.ViewHolder(binding.rootView as CardView) {
        val defaultWidth = (binding.rootView as CardView).layoutParams.width
        val defaultHeight = (binding.rootView as CardView).layoutParams.height
        val defaultImageHeight = (binding.imgCheck as ImageView).layoutParams.height
    }
}
