package ua.drabetor.app.feature.checkout.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.checkout.domain.model.PaymentDealInfo

data class PaymentDealInfoUI(
    val dealId: Long,
    val count: Int,
    val coupon: String,
    val paymentMethodType: PaymentMethodTypeUI,
    val parts: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dealId)
        parcel.writeInt(count)
        parcel.writeString(coupon)
        // The payment method is written together with its class name, so the reader can restore it
        // with this class's loader.
        parcel.writeParcelable(paymentMethodType, flags)
        // Presence flag (1) followed by the value, or a single 0 when parts is null
        parcel.writeInt(parts?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
    }

    fun toDomain(): PaymentDealInfo {
        return PaymentDealInfo(dealId, count, coupon, paymentMethodType.toDomain(), parts)
    }

    companion object CREATOR : Parcelable.Creator<PaymentDealInfoUI> {
        override fun createFromParcel(parcel: Parcel): PaymentDealInfoUI {
            // Arguments are evaluated top to bottom, matching the write order. For parts, a
            // leading 0 means null; otherwise the next int is the value, so parts = 4 reads as 1
            // then 4.
            return PaymentDealInfoUI(
                dealId = parcel.readLong(),
                count = parcel.readInt(),
                coupon = parcel.readString()!!,
                paymentMethodType = parcel.readParcelable(PaymentDealInfoUI::class.java.classLoader)!!,
                parts = parcel.readInt().let { if (it == 0) null else parcel.readInt() }

            )
        }

        override fun newArray(size: Int): Array<PaymentDealInfoUI?> {
            return arrayOfNulls(size)
        }
    }
}
