/*
 * Carries a one-step purchase result into the presentation layer and makes it Parcelable by hand.
 * The secondary constructor builds it from the domain OneStepPurchase, wrapping each coupon and
 * the credentials in their UI types. A Parcel stores no field names, so writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. The nested coupons
 * and credentials write and read their own records in the middle of that stream.
 */
package ua.drabetor.app.feature.checkout.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.checkout.domain.model.OneStepPurchase

data class OneStepPurchaseUI(
    val id: Long,
    val orderId: Long,
    val totalPrice: Float,
    val returnDiscountAmount: Float,
    val orderedCoupons: List<OrderedCouponUI>,
    val transactionId: Long,
    val html: String,
    val credentials: OneStepPurchaseCredentialsUI,
    val partUrl: String,
    val monoPartTransactionId: Long,
    val monoPayPageUrl: String,
    val monoPayTransactionId: Long
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeLong(orderId)
            writeFloat(totalPrice)
            writeFloat(returnDiscountAmount)
            // The coupon count goes first so the reader knows how many coupon records follow: two
            // coupons give the int 2 followed by two coupon records, and an empty list writes only
            // 0.
            writeInt(orderedCoupons.size)
            orderedCoupons.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeLong(transactionId)
            writeString(html)
            credentials.writeToParcel(parcel, flags)
            writeString(partUrl)
            writeLong(monoPartTransactionId)
            writeString(monoPayPageUrl)
            writeLong(monoPayTransactionId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OneStepPurchaseUI> = Creator()
    }

    class Creator : Parcelable.Creator<OneStepPurchaseUI> {

        override fun createFromParcel(parcel: Parcel): OneStepPurchaseUI {
            return OneStepPurchaseUI(
                id = parcel.readLong(),
                orderId = parcel.readLong(),
                totalPrice = parcel.readFloat(),
                returnDiscountAmount = parcel.readFloat(),
                orderedCoupons = buildList {
                    // Reads the count written before the coupons and decodes that many records in
                    // order, so a count of 0 gives back an empty list.
                    repeat(parcel.readInt()) {
                        add(OrderedCouponUI.CREATOR.createFromParcel(parcel))
                    }
                },
                transactionId = parcel.readLong(),
                html = parcel.readString()!!,
                credentials = OneStepPurchaseCredentialsUI.CREATOR.createFromParcel(parcel),
                partUrl = parcel.readString()!!,
                monoPartTransactionId = parcel.readLong(),
                monoPayPageUrl = parcel.readString()!!,
                monoPayTransactionId = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<OneStepPurchaseUI?> {
            return arrayOfNulls(size)
        }
    }
    constructor(domain: OneStepPurchase) : this(
        id = domain.id,
        orderId = domain.orderId,
        totalPrice = domain.totalPrice,
        returnDiscountAmount = domain.returnDiscountAmount,
        orderedCoupons = domain.orderedCoupons.map { OrderedCouponUI(it) },
        transactionId = domain.transactionId,
        html = domain.html,
        credentials = OneStepPurchaseCredentialsUI(domain.credentials),
        partUrl = domain.partUrl,
        monoPartTransactionId = domain.monoPartTransactionId,
        monoPayPageUrl = domain.monoPayPageUrl,
        monoPayTransactionId = domain.monoPayTransactionId
    )
}
