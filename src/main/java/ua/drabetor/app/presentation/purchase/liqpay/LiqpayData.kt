/*
 * Parcelable holder of a transaction id plus its data and signature strings.
 */
package ua.drabetor.app.presentation.purchase.liqpay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LiqpayData(
    val transactionId: Long,
    val data: String,
    val signature: String
) : Parcelable
