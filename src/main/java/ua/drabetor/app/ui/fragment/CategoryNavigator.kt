/*
 * Callback that navigates the main fragment to the given category, with no analytics reported.
 */
package ua.drabetor.app.ui.fragment

import ua.drabetor.app.model.category.Category

class CategoryNavigator(private val mainFragment: MainFragment)
    : (Category) -> Unit {

    override fun invoke(category: Category) {
        mainFragment.navigateToCategory(category)
    }
}
