/*
 * Fetches category lists, a single category and popular categories through the API, limiting list
 * requests to a fixed field set.
 */
package ua.drabetor.app.repository

import io.reactivex.Observable

import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.category.PopularCategory
import ua.drabetor.app.utils.Prefs

/**
 * The list method without a category id reads the city from the "selectedCityId" preference at
 * each call, so a changed city takes effect on the next request.
 */
class CategoryRepository(private val service: RetrofitService, private val prefs: Prefs): ICategoryRepository {
    /**
     * The categories call has no paging, so offset and limit are not sent.
     */
    override fun getFromNetwork(offset: Int?, limit:Int?): Observable<List<Category>> =
        service.api.getCategories(
            fields = CATEGORY_FIELDS,
            cityId = prefs.getLong("selectedCityId")
        )

    override fun getCategory(categoryId: Long): Observable<Category> = service.api.getCategory(categoryId = categoryId)

    override fun getFromNetwork(categoryId: Long, offset: Int?, limit: Int?): Observable<List<Category>> =
        service.api.getCategories(
            fields = CATEGORY_FIELDS,
            cityId = categoryId
        )

    override fun getPopularCategory(cityId: Long): Observable<PopularCategory> {
        return service.api.getPopularCategory(cityId = cityId)
    }

    override fun updateProvider(data: String) {
        service.updateProvider(data)
    }

    companion object {
        /**
         * Comma-separated attribute names sent with every categories request so the API returns
         * only these fields.
         */
        private const val CATEGORY_FIELDS = "id,parent_id,sid,position,title,level"
    }
}
