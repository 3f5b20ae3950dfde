package ua.drabetor.app.model.deal

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ua.drabetor.app.myDistanceTo
import ua.drabetor.app.ui.map.MapItem

/**
 * Serializable so it can travel inside Deal; station has no default, so callers must always pass
 * it, even as null.
 */
data class DealAddress(
        var id: Long = 0,
        var address: String = "",
        var phones: List<Phone> = emptyList(),
        var latitude: Float = 0f,
        @SerializedName("work_schedule")
        val workSchedule: List<String>? = emptyList(),
        var longitude: Float = 0f,
        var station: SubwayStation?,
        var distance: Float = 0f
) : Serializable {

    /**
     * The distance is measured to position, so an address without coordinates is measured
     * from the default center.
     */
    fun getMapMapItem(number: Int, deal: Deal, locationToCompare: LatLng) = MapItem(
            id,
            number,
            position,
            deal,
            locationToCompare.myDistanceTo(position)
    )


    // The stored coordinates as they are, without position's default-center fallback
    fun getLatLon() = LatLng(latitude.toDouble(), longitude.toDouble())

    // Falls back to the map's default center when no coordinates are set
    val position get() = if (latitude == 0f && longitude == 0f) MapItem.DEFAULT_CENTER else LatLng(latitude.toDouble(), longitude.toDouble())
}
