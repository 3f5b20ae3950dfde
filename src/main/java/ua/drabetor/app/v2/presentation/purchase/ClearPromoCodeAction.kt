/*
 * Callable that passes an empty promo code to the fragment's view model.
 */
package ua.drabetor.app.v2.presentation.purchase

class ClearPromoCodeAction(private val fragment: PurchasePartMethodsFragment) : () -> Unit{
    override fun invoke() {
        fragment.viewModel.updatePromoCode("")
    }
}
