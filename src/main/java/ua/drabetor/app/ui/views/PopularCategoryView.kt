/*
 * Frame layout holding a popular-categories layout with a recycler grid and a category title. The
 * content is inflated and attached during construction, then bindContent looks up both children,
 * wraps them in viewBinding and adds spacing decoration to the recycler. viewBinding is therefore
 * ready as soon as the constructor returns; otherwise construction fails with an exception.
 */
package ua.drabetor.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewSortItemBinding
import ua.drabetor.app.dpToPx
import ua.drabetor.app.ui.adapter.util.CategoryGridItemDecoration

class PopularCategoryView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    val viewBinding: ViewSortItemBinding

    init {
        val content =
            LayoutInflater.from(context)
                .inflate(R.layout.view_popular_category, this, false)
        addView(content)
        viewBinding = bindContent(content)
    }

    /**
     * Looks up the child views of the inflated layout and throws if one of them is missing.
     */
    private fun bindContent(content: View): ViewSortItemBinding {
        // missingId follows the lookup in progress so the thrown message can name the child that
        // was not found.
        var missingId = R.id.rv_popular_categories
        val rvPopularCategories: RecyclerView? = ViewBindings.findChildViewById(content, R.id.rv_popular_categories)
        if (rvPopularCategories != null) {
            missingId = R.id.txt_category_title
            val txtCategoryTitle: TextView? = ViewBindings.findChildViewById(content, R.id.txt_category_title)
            if (txtCategoryTitle != null) {
                // The content root is cast to LinearLayout; a layout with another root type throws
                // ClassCastException here.
                val binding = ViewSortItemBinding(content as LinearLayout, rvPopularCategories, txtCategoryTitle)

                val spacing = dpToPx(2)

                // The decoration is added only on this path, once per constructed view, using the
                // spacing value from dpToPx(2).
                rvPopularCategories.addItemDecoration(CategoryGridItemDecoration(spacing))
                return binding
            }
        }
        val resourceName = content.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
