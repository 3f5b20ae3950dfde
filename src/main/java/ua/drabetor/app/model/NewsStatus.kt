/*
 * Lists the states a news item can be in; the string form is the lowercase name, such as
 * "deleted".
 */
package ua.drabetor.app.model

import java.util.Locale

enum class NewsStatus {
    NEW,
    SEEN,
    DELETED;

    override fun toString(): String {
        return this.name.lowercase(Locale.ROOT)
    }
}
