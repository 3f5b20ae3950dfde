/*
 * Use lets a tapped row become selected; Edit gives each row a delete icon.
 */
package ua.drabetor.app.v2.presentation.purchase.cards

enum class CreditCardsShowMode {
    Use,
    Edit,
}
