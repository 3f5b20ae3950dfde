/*
 * Turns payment methods into the flat row list for the payment-method picker, in a fixed order:
 * card methods, then parts methods, then other methods. Each non-empty group is introduced by a
 * title row, and a divider goes before a group only when earlier rows exist. Each method row gets
 * a selection flag by comparing it with the passed selected method.
 */
package ua.drabetor.app.feature.checkout.presentation.methods.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ua.drabetor.app.R
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodTypeUI
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodUI

sealed class PaymentMethodAdapterItem {
    companion object {

        fun generateAdapterItemsList(
            payments: List<PaymentMethodUI>,
            ui: PaymentMethodUI?
        ) : List<PaymentMethodAdapterItem> {
            val list = mutableListOf<PaymentMethodAdapterItem>()

            // A method counts as a card method when the class of its typeUI is listed in
            // cardMethods. It is selected when its typeUI equals the selected one's, so a null
            // selection marks nothing.
            val cardMethods = payments
                .filter { PaymentMethodTypeUI.cardMethods.contains(it.typeUI::class) }
                .map {
                    MethodAdapterItem(
                        it,
                        it.typeUI == ui?.typeUI
                    )
                }

            if (cardMethods.isNotEmpty()) {
                list.add(
                    Title(
                        titleRes = R.string.checkout_settings_payment_methods_cards_group_title
                    )
                )
                list.addAll(cardMethods)
            }

            // Parts methods are matched by path, the other groups by type
            val partsMethods = payments
                .filter { it.typeUI is PaymentMethodTypeUI.Parts }
                .map {
                    MethodAdapterItem(
                        it,
                        it.path == ui?.path
                    )
                }

            if (partsMethods.isNotEmpty()) {
                // The divider goes in only after an earlier group, so the list never starts with
                // one. For example, with no card methods the parts title is row 0.
                if (list.isNotEmpty()) {
                    list.add(Divider)
                }
                list.add(Title(
                        titleRes = R.string.checkout_settings_payment_methods_parts_group_title,
                        subTitleRes = R.string.checkout_settings_payment_methods_parts_group_subtitle,
                        subTitleIcon = R.drawable.ic_info_white_24dp
                    ))
                list.addAll(partsMethods)
            }

            // A method that matches none of the three filters gets no row at all.
            val otherMethods = payments
                .filter { PaymentMethodTypeUI.otherMethods.contains(it.typeUI::class) }
                .map { MethodAdapterItem(it, it.typeUI == ui?.typeUI) }

            if (otherMethods.isNotEmpty()) {
                if (list.isNotEmpty()) {
                    list.add(Divider)
                }
                list.add(Title(R.string.checkout_settings_payment_methods_other_group_title))
                list.addAll(otherMethods)
            }

            return list
        }
    }
    object Divider : PaymentMethodAdapterItem()
    /**
     * A value of -1 means there is no subtitle or icon. Only the parts group title sets them.
     */
    data class Title(
        @StringRes val titleRes: Int,
        @StringRes val subTitleRes: Int = -1,
        @DrawableRes val subTitleIcon: Int = -1
    ) : PaymentMethodAdapterItem()
    data class MethodAdapterItem(
        val method: PaymentMethodUI,
        val isSelected: Boolean
    ) : PaymentMethodAdapterItem()
}
