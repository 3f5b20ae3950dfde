/*
 * Names the kinds of transaction check.
 */
package ua.drabetor.app.feature.checkout.domain.model

import java.util.Locale

enum class TransactionCheckType {

    MONOPAY,
    LIQPAY,
    WAYFORPAY,
    PRIVAT_PARTS,
    MONO_PARTS;

    /**
     * Returns the lowercase name, so PRIVAT_PARTS becomes "privat_parts"; Locale.ROOT keeps the
     * result the same whatever the device locale is.
     */
    override fun toString(): String {
        return name.lowercase(Locale.ROOT)
    }
}
