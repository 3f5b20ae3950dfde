/*
 * Passes a count only while it is above 1, guarding decreases.
 */
package ua.drabetor.app.v2.presentation.purchase

object DecreaseDealCountPredicate : (Int) -> Boolean {
    override fun invoke(count: Int): Boolean = count > 1
}
