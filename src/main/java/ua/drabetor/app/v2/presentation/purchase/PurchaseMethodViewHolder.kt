/*
 * Binds a plain payment-method row: bind fills icon and title through setIconAndTitle and attaches
 * a PaymentMethodClick that reports the method to onClickPaymentMethod.
 */
package ua.drabetor.app.v2.presentation.purchase

import android.widget.ImageView
import android.widget.TextView
import ua.drabetor.app.databinding.ViewSortItemBinding
import ua.drabetor.app.model.payment.PaymentMethod

class PurchaseMethodViewHolder(
    val binding: ViewSortItemBinding,
    val onClickPaymentMethod: (PaymentMethod) -> Unit
) : BasePurchaseMethodViewHolder(binding.root) {

    /**
     * Shows the method's icon and title; tapping the row selects it.
     */
    fun bind(item: PaymentMethod) {
        val icon = binding.imgCheck as? ImageView
        val title = binding.txtSortValue as? TextView
        val type = item.type
        // Skipped unless both views cast and the method has a type; the click listener below is
        // attached either way.
        if (icon != null && title != null && type != null) setIconAndTitle(icon, title, type)
        itemView.setOnClickListener(PaymentMethodClick(this, item))
    }
}
