/*
 * Presentation-layer copy of an ordered coupon and its deal, made Parcelable by hand. The
 * secondary constructor builds it from the domain OrderedCoupon and wraps the deal in
 * OrderedDealUI. writeToParcel and createFromParcel go through the fields in the same fixed order,
 * ending with the nested deal record.
 */
package ua.drabetor.app.feature.checkout.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.checkout.domain.model.OrderedCoupon

data class OrderedCouponUI(
    val id: Long,
    val price: Float,
    val cityId: Long,
    val count: Int,
    val type: String,
    val deal: OrderedDealUI
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeFloat(price)
            writeLong(cityId)
            writeInt(count)
            writeString(type)
            // The deal is written last, so its record must be read last in createFromParcel.
            deal.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderedCouponUI> = Creator()
    }

    class Creator : Parcelable.Creator<OrderedCouponUI> {

        override fun createFromParcel(parcel: Parcel): OrderedCouponUI {
            return OrderedCouponUI(
                id = parcel.readLong(),
                price = parcel.readFloat(),
                cityId = parcel.readLong(),
                count = parcel.readInt(),
                type = parcel.readString()!!,
                deal = OrderedDealUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderedCouponUI?> {
            return arrayOfNulls(size)
        }
    }
    constructor(domain: OrderedCoupon) : this(
        id = domain.id,
        price = domain.price,
        cityId = domain.cityId,
        count = domain.count,
        type = domain.type,
        deal = OrderedDealUI(domain.deal)
    )
}
