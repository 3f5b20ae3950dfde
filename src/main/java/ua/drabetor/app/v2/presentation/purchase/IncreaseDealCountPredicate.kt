/*
 * Passes a count only while it is below 10, capping increases.
 */
package ua.drabetor.app.v2.presentation.purchase

object IncreaseDealCountPredicate : (Int) -> Boolean {
    override fun invoke(count: Int): Boolean = count < 10
}
