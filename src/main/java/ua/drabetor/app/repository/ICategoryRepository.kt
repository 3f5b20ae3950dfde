package ua.drabetor.app.repository

import io.reactivex.Observable
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.category.PopularCategory

interface ICategoryRepository : ProviderMutable {
    fun getPopularCategory(cityId: Long): Observable<PopularCategory>
    fun getCategory(categoryId: Long): Observable<Category>

    /**
     * Requests a page of categories; page and pageSize may be null.
     */
    fun getFromNetwork(page: Int?, pageSize: Int?): Observable<List<Category>>
    /**
     * Categories of the city with the given id; page and pageSize default to null.
     */
    fun getFromNetwork(categoryId: Long, page: Int? = null, pageSize: Int? = null): Observable<List<Category>>



}
