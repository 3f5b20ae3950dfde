/*
 * Pairs an integer label resource with the sort order it selects.
 */
package ua.drabetor.app.model

class SortingOption(val labelRes: Int, val order: SortingOrder) {
}
