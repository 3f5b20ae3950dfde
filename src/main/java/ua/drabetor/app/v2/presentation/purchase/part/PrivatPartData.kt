/*
 * Parcelable input holding a transaction id and the link the web screen loads.
 */
package ua.drabetor.app.v2.presentation.purchase.part

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivatPartData(
    val transactionId: Long,
    val link: String
) : Parcelable
