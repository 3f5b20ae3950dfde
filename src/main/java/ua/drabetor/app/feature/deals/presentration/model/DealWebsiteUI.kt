/*
 * Carries a deal website's name and url for the UI and sends them through a Parcel as two strings
 * in a fixed order.
 */
package ua.drabetor.app.feature.deals.presentration.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.deals.domain.model.DealWebsite

data class DealWebsiteUI(
    val name: String,
    val url: String,
) : Parcelable {

    constructor(domain: DealWebsite) : this(domain.name, domain.url)

    /**
     * A null name becomes an empty string, so the field stays non-null.
     */
    constructor(domain: ua.drabetor.app.model.deal.DealWebsite) : this(domain.name ?: "", domain.url)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<DealWebsiteUI> {
        override fun createFromParcel(parcel: Parcel): DealWebsiteUI = with(parcel) {
            // Reads name then url, matching writeToParcel; each !! throws if a read returns null.
            DealWebsiteUI(
                name = readString()!!,
                url = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DealWebsiteUI?> = arrayOfNulls(size)
    }
}
