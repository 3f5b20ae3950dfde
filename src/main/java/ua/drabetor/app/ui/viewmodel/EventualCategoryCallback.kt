/*
 * Handles a loaded eventual category by storing its id for top-deal queries and posting the
 * category.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.model.category.Category

class EventualCategoryCallback(val model: MainFragmentViewModel) : (Category) -> Unit {

    override fun invoke(category: Category) {
        model.eventualCategoryId = category.id
        model.couldLoadTopDeals.postValue(category)
    }
}
