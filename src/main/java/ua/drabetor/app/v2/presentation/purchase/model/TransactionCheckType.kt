/*
 * Transaction check kinds whose toString is the constant name lowercased in the default locale.
 */
package ua.drabetor.app.v2.presentation.purchase.model

import java.util.Locale

enum class TransactionCheckType {
    LIQPAY,
    WAYFORPAY,
    PRIVAT_PARTS;

    override fun toString(): String = name.lowercase(Locale.getDefault())
}
