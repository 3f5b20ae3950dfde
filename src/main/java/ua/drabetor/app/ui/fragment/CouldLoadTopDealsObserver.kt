package ua.drabetor.app.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import ua.drabetor.app.R
import ua.drabetor.app.model.category.Category

/**
 * Once the eventual category is known, titles the top deals block and loads its deals; a null
 * category leaves the block untouched and loads nothing.
 */
class CouldLoadTopDealsObserver(private val fragment: MainFragment) : Observer<Category?> {
    override fun onChanged(value: Category?) {
        if (value == null) return
        with(fragment) {
            (binding.topDealsHeader.divider as TextView).text = getString(R.string.most_popular_deals)
            val title = binding.topDealsHeader.imgCheck as TextView
            title.text = value.title
            compositeDisposable.add(viewModel.getTopDeals(pageToLoad))
            // "All" opens the category's deals sorted by popularity, titled with the header text.
            (binding.topDealsHeader.txtCity as View).setOnClickListener(MainFragmentListener4(title, fragment, value))
        }
    }
}
