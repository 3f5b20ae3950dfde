package ua.drabetor.app.ui.fragment

import ua.drabetor.app.model.category.Category

/**
 * A subcategory tapped in the deal list header opens in the same list.
 */
class DealListFragmentCategoryClickListener(private val fragment: DealListFragment) : (Category) -> Unit {
    override fun invoke(category: Category) {
        fragment.openCategory(category)
    }
}
