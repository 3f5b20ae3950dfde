/*
 * Pairs a Google Maps LatLng with an optional deal, an index and a distance, and keeps a Mapbox
 * Point of the same coordinates.
 */
package ua.drabetor.app.ui.map

import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import ua.drabetor.app.model.deal.Deal

class MapItem(
    id: Long,
    val index: Int,
    var pos: LatLng,
    val deal: Deal?,
    val distance: Float,
) {
    companion object {
        val DEFAULT_CENTER = LatLng(50.450001, 30.523333)
    }

    /**
     * Built once from pos at construction, so later writes to pos leave point unchanged.
     */
    val point: Point = Point.fromLngLat(pos.longitude, pos.latitude)
}
