/*
 * Parcelable outcome of a payment screen: Success carries only the transaction id, and Error adds
 * an integer error code.
 */
package ua.drabetor.app.presentation.purchase.liqpay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class LiqpayResult : Parcelable {
    abstract val transactionId: Long

    @Parcelize
    class Error(
        override val transactionId: Long,
        val errorCode: Int,
    ) : LiqpayResult()

    @Parcelize
    class Success(
        override val transactionId: Long,
    ) : LiqpayResult()
}
