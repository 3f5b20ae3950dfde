/*
 * Wraps a Retrofit response together with its paging headers.
 */
package ua.drabetor.app.model

import retrofit2.Response

/**
 * One page of a list answer; paging comes from the headers total, total_found, page and
 * total_pages (size is the whole list's count, total). A page given by the caller wins over the
 * header.
 */
class BasePagedResponse<T>(response: Response<*>, page: Int? = null) {

    @Suppress("UNCHECKED_CAST")
    val result: List<T> = (response.body() as? List<T>).orEmpty()
    val data: List<T> get() = result
    val total: Int? = response.headers()["total"]?.toIntOrNull()
    val totalFound: Int? = response.headers()["total_found"]?.toIntOrNull()
    /**
     * A missing or non-numeric header becomes null rather than failing.
     */
    val page: Int? = page ?: response.headers()["page"]?.toIntOrNull()
    val size: Int? = total
    /**
     * With page 2 and total_pages 3, allDataLoaded is false; page 3 gives true; with no paging
     * headers at all it is true, since 100 >= 0.
     */
    val pageCount: Int? = response.headers()["total_pages"]?.toIntOrNull()

    /** True on the last page; a missing page counts as 100 and a missing page count as 0. */
    val allDataLoaded: Boolean get() = (page ?: 100) >= (pageCount ?: 0)
}
