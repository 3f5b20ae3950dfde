/*
 * Lists the available sort orders, each carrying the string value it is identified by.
 */
package ua.drabetor.app.model

enum class SortingOrder(val value: String) {
    POPULAR("popular"),
    NEW("new_first"),
    CHEAP_FIRST("cheap_first"),
    EXPENSIVE_FIRST("expensive_first"),
    HAVING_REVIEWS_FIRST("having_reviews_first")
}
