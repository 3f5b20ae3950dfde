package ua.drabetor.app.v2.presentation.purchase

import ua.drabetor.app.databinding.ViewSortItemBinding
import ua.drabetor.app.model.payment.PaymentMethod

/**
 * Row for a plain payment method; the holder keeps the callback so click handlers built elsewhere
 * can reach it.
 */
class PurchaseMethodViewHolder(
    val binding: ViewSortItemBinding,
    val onClickPaymentMethod: (PaymentMethod) -> Unit
) : BasePurchaseMethodViewHolder(binding.root)
