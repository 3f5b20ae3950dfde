/*
 * Wraps a deal phone number and its id for the UI, copied from either the domain DealPhone or the
 * Phone model. writeToParcel and createFromParcel exchange id then phone, and that order must
 * match on both sides.
 */
package ua.drabetor.app.feature.deals.presentration.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.deals.domain.model.DealPhone
import ua.drabetor.app.model.deal.Phone

/**
 * Entity describes a phone number of the deal
 *
 * @property id       Unique ID
 * @property phone    Phone number
 */
data class DealPhoneUI(
    val id: Long,
    val phone: String
) : Parcelable {

    // Managed by Android
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealPhoneUI> {
            override fun createFromParcel(parcel: Parcel) = DealPhoneUI(
                id = parcel.readLong(),
                phone = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<DealPhoneUI>(size)
        }
    }

    /**
     * Neither constructor accepts a null source, unlike the cloud constructors of the other deal
     * UI models in this package.
     */
    constructor(dealPhone: DealPhone) : this(
        id = dealPhone.id,
        phone = dealPhone.phone
    )

    constructor(phone: Phone) : this(
        id = phone.id,
        phone = phone.phone
    )

    // Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(phone)
    }
}
