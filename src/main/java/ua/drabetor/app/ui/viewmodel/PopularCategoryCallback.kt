/*
 * Posts a loaded popular category into the model's popularCategoryLiveData, as
 * getPopularCategory's success handler.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.model.category.PopularCategory

class PopularCategoryCallback(val model: MainFragmentViewModel) : (PopularCategory) -> Unit {

    override fun invoke(response: PopularCategory) {

        model.popularCategoryLiveData.postValue(response)
    }
}
