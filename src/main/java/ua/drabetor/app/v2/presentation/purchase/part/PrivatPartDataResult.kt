/*
 * Outcome of the web payment screen; both cases carry the transaction id, and Error also carries
 * an error code.
 */
package ua.drabetor.app.v2.presentation.purchase.part

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PrivatPartDataResult : Parcelable {
    abstract val transactionId: Long

    @Parcelize
    class Success(
        override val transactionId: Long
    ) : PrivatPartDataResult()

    @Parcelize
    class Error(
        override val transactionId: Long,
        val errorCode: Int
    ) : PrivatPartDataResult()
}
