/*
 * Base view holder for payment method rows that fills an icon and a title from the method's type.
 * setIconAndTitle maps each listed PaymentType to a pair of drawable and string resources and sets
 * both views. Subclasses pass in their own views.
 */
package ua.drabetor.app.v2.presentation.purchase

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ua.drabetor.app.R
import ua.drabetor.app.model.payment.PaymentType

abstract class BasePurchaseMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setIconAndTitle(
        iconView: ImageView,
        titleView: TextView,
        type: PaymentType
    ) {
        // Example: PaymentType.GooglePay sets the Google Pay mark and the g_pay string.
        val (icon, nameStringRes) =
            when (type) {
                PaymentType.WayForPay -> R.drawable.ic_card to R.string.by_card
                PaymentType.GooglePay -> R.drawable.ic_google_pay_mark to R.string.g_pay
                PaymentType.Terminal -> R.drawable.ic_pay_by_terminal to R.string.label_pay_terminal
                PaymentType.Bonuses -> R.drawable.ic_pay_by_coins to R.string.label_pay_bonuses
                PaymentType.Balance -> R.drawable.ic_pay_by_balance to R.string.label_pay_account
                PaymentType.Liqpay -> R.drawable.ic_pay_by_privat to R.string.label_pay_privat
                else -> -1 to -1
            }
        iconView.setImageResource(icon)
        titleView.setText(nameStringRes)
    }
}
