/*
 * Holds a deal's merchant page id, name and type for the UI. It is built from either the domain
 * DealMerchantPage or a possibly null MerchantPage, and it is parcelled as id, name, type in that
 * fixed order on both write and read.
 */
package ua.drabetor.app.feature.deals.presentration.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.DealMerchantPage
import ua.drabetor.app.model.merchant.MerchantPage

/**
 * Merchant page of the deal
 */
data class DealMerchantPageUI(
    val id: Long,
    val name: String,
    val type: String
) : Parcelable {

    // Managed by Android
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealMerchantPageUI> {
            override fun createFromParcel(parcel: Parcel) = DealMerchantPageUI(
                id = parcel.readLong(),
                name = parcel.readString(),
                type = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<DealMerchantPageUI>(size)
        }
    }

    constructor(domain: DealMerchantPage) : this(
        id = domain.id,
        name = domain.name,
        type = domain.type
    )

    /**
     * A null cloud object or null fields still produce an instance: name and type become empty
     * strings, and the id is passed through orInvalidId.
     */
    constructor(cloud: MerchantPage?) : this(
        id = cloud?.id.orInvalidId(),
        name = cloud?.name.orEmpty(),
        type = cloud?.type.orEmpty()
    )

    // Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(type)
    }
}
