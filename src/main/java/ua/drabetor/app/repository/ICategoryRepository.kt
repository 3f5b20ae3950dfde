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
     * Sub-categories of categoryId; pageSize defaults to null.
     */
    fun getFromNetwork(categoryId: Long, page: Int?, pageSize: Int? = null): Observable<List<Category>>



}
