/*
 * Lets a pager host tell a page to reset its selected method.
 */
package ua.drabetor.app.v2.presentation.purchase

interface PurchasePagerFragment {
    fun updateSelectedMethod()
}
