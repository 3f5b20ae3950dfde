/*
 * Bundles a deal id, the chosen payment method and a one-step purchase result into one Parcelable
 * for the presentation layer. Each part is written and read in the same order, and the nested
 * objects write and read their own fields inline.
 */
package ua.drabetor.app.feature.checkout.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class OrderWithTransactionUI(
    val dealId: Long,
    val paymentMethod: PaymentMethodUI,
    val oneStepPurchaseResult: OneStepPurchaseUI
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(dealId)
            // Nested values are added inline with no length or marker, so createFromParcel must
            // read them back in this same order.
            paymentMethod.writeToParcel(parcel, flags)
            oneStepPurchaseResult.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderWithTransactionUI> = Creator()
    }

    class Creator : Parcelable.Creator<OrderWithTransactionUI> {

        override fun createFromParcel(parcel: Parcel): OrderWithTransactionUI {
            return OrderWithTransactionUI(
                dealId = parcel.readLong(),
                paymentMethod = PaymentMethodUI.CREATOR.createFromParcel(parcel),
                oneStepPurchaseResult = OneStepPurchaseUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderWithTransactionUI?> {
            return arrayOfNulls(size)
        }
    }
}
