/*
 * Presentation copy of an address that can be built from either of two address models and sent
 * through a Parcel. writeToParcel and Creator.createFromParcel must handle fields in the same
 * order: id, address, phone count and then each phone, schedule, latitude, longitude, station,
 * distance.
 */
package ua.drabetor.app.feature.deals.presentration.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.deals.domain.model.DealAddress

data class DealAddressUI(
    val id: Long,
    val address: String,
    val phones: List<DealPhoneUI>,
    val workSchedule: List<String>,
    val latitude: Float,
    val longitude: Float,
    val station: DealSubwayStationUI,
    val distance: Float
) : Parcelable {

    constructor(dealAddress: DealAddress) : this(
        dealAddress.id,
        dealAddress.address,
        dealAddress.phones.map { DealPhoneUI(it) },
        dealAddress.workSchedule,
        dealAddress.latitude,
        dealAddress.longitude,
        DealSubwayStationUI(dealAddress.station),
        dealAddress.distance
    )

    /**
     * This model's schedule may be null, and it becomes an empty list, so workSchedule is never
     * null.
     */
    constructor(dealAddress: ua.drabetor.app.model.deal.DealAddress) : this(
        dealAddress.id,
        dealAddress.address,
        dealAddress.phones.map { DealPhoneUI(it) },
        dealAddress.workSchedule ?: listOf(),
        dealAddress.latitude,
        dealAddress.longitude,
        DealSubwayStationUI(dealAddress.station),
        dealAddress.distance
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(address)
        // The count written first tells createFromParcel how many phones to read back, so an empty
        // list writes just 0.
        parcel.writeInt(phones.size)
        phones.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(workSchedule)
        parcel.writeFloat(latitude)
        parcel.writeFloat(longitude)
        // The station writes its fields inline, so its Creator must read them at this exact
        // position.
        station.writeToParcel(parcel, flags)
        parcel.writeFloat(distance)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DealAddressUI> {
        override fun createFromParcel(parcel: Parcel): DealAddressUI = DealAddressUI(
            parcel.readLong(),
            parcel.readString()!!,
            mutableListOf<DealPhoneUI>().apply {
                // Reads the count and then one phone per pass, so a count of 2 reads two phones
                // before the schedule.
                repeat(parcel.readInt()) {
                    add(DealPhoneUI.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.createStringArrayList()!!,
            parcel.readFloat(),
            parcel.readFloat(),
            DealSubwayStationUI.CREATOR.createFromParcel(parcel),
            parcel.readFloat()
        )

        override fun newArray(size: Int): Array<DealAddressUI?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealAddressUI> = Creator()
    }

}
