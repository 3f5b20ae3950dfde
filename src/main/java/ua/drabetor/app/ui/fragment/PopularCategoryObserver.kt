/*
 * Binds the popular category into the block's view binding. The txtSortValue view is used as the
 * title. The imgCheck view is used as a horizontal RecyclerView of child category tiles, which
 * navigate through CategoryNavigator with the fragment's requestManager.
 */
package ua.drabetor.app.ui.fragment

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.model.category.PopularCategory
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.adapter.CategoryGridRecyclerAdapter

/**
 * Shows the popular category block with its child categories in a horizontal list.
 */
class PopularCategoryObserver(private val fragment: MainFragment) : Observer<PopularCategory> {
    override fun onChanged(value: PopularCategory) {
        val popularCategoryView = fragment.binding.popularCategoryView
        // Child categories are shown only when there are any
        if (!value.childCategories.isNullOrEmpty()) {
            (popularCategoryView.viewBinding.txtSortValue as TextView).text = value.title
            (popularCategoryView.viewBinding.imgCheck as RecyclerView).layoutManager =
                LinearLayoutManager(popularCategoryView.context, LinearLayoutManager.HORIZONTAL, false)
            (popularCategoryView.viewBinding.imgCheck as RecyclerView).adapter =
                CategoryGridRecyclerAdapter(
                    popularCategoryView.context,
                    value.childCategories!!,
                    CategoryNavigator(fragment),
                    fragment.requestManager
                )
        }
        // The block is shown even when there are no children. In that case the title and the list
        // keep whatever they last held.
        popularCategoryView.setVisibility(true)
    }
}
