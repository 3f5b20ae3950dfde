/*
 * Carries a deal group (id, position, title, subdeal ids) to the UI and across Android component
 * boundaries through Parcelable. The two secondary constructors copy from two different DealGroup
 * model types; the second one reads the list from a field spelled subdealIds. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because Parcel data has no field names.
 */
package ua.drabetor.app.feature.deals.presentration.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.deals.domain.model.DealGroup

/**
 * A titled group of subdeal ids with its position.
 */
data class DealGroupUI(
    val id: Long,
    val position: Int,
    val title: String,
    val subDealIds: List<Long>
) : Parcelable {

    constructor(domain: DealGroup) : this(
        domain.id, domain.position, domain.title, domain.subDealIds
    )

    constructor(domain: ua.drabetor.app.model.deal.DealGroup) : this(
        domain.id, domain.position, domain.title, domain.subdealIds
    )

    // Parcelable
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealGroupUI> {
            override fun createFromParcel(parcel: Parcel): DealGroupUI {
                val id = parcel.readLong()
                val position = parcel.readInt()
                val title = parcel.readString()
                // The list is stored as a count followed by each value. For subDealIds [5, 9], the
                // stream after title is 2, 5, 9, so the count sizes the ArrayList before exactly
                // that many longs are read.
                val subDealIdsCount = parcel.readInt()
                val subDealIds = ArrayList<Long>(subDealIdsCount)
                repeat(subDealIdsCount) {
                    subDealIds.add(parcel.readLong())
                }
                return DealGroupUI(
                    id = id, position = position, title = title, subDealIds = subDealIds
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DealGroupUI>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(position)
        dest.writeString(title)
        dest.writeInt(subDealIds.size)
        subDealIds.forEach {
            dest.writeLong(it)
        }
    }
}
