/*
 * Click callback for a main page category that reports a use_main_category event, then navigates
 * the main fragment to it.
 */
package ua.drabetor.app.ui.fragment

import ua.drabetor.app.model.category.Category

class CategoryClickHandler(private val mainFragment: MainFragment)
    : (Category) -> Unit {

    override fun invoke(category: Category) {
        mainFragment.analytics.reportEvent("use_main_category")
        mainFragment.navigateToCategory(category)
    }
}
