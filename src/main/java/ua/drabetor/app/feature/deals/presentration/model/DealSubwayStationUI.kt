/*
 * Holds a deal's subway station (id, title, line) for the UI. It is built from the domain
 * DealSubwayStation or from a possibly null SubwayStation, and it is parcelled field by field.
 */
package ua.drabetor.app.feature.deals.presentration.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.DealSubwayStation
import ua.drabetor.app.model.deal.SubwayStation

/**
 * Entity describes a subway station of the deal
 *
 * @property id         Unique identifier
 * @property title      Human-readable name
 * @property line       Subway line
 */
data class DealSubwayStationUI(
    val id: Long,
    val title: String,
    val line: String
) : Parcelable {

    // Managed by Android
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealSubwayStationUI> {
            override fun createFromParcel(parcel: Parcel) = DealSubwayStationUI(
                id = parcel.readLong(),
                title = parcel.readString(),
                line = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<DealSubwayStationUI>(size)
        }
    }

    constructor(domain: DealSubwayStation) : this(
        id = domain.id,
        title = domain.title,
        line = domain.line
    )

    /**
     * A null station or null fields still produce an object: title and line fall back to empty
     * strings, and the id is passed through orInvalidId.
     */
    constructor(cloud: SubwayStation?) : this(
        id = cloud?.id.orInvalidId(),
        title = cloud?.title.orEmpty(),
        line = cloud?.line.orEmpty()
    )

    // Parcelable
    override fun describeContents() = 0

    /**
     * Fields are written as id, title, line, and createFromParcel reads them in the same order, so
     * adding a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(line)
    }
}
