/*
 * Orders deal addresses by their distance to the given coordinates, from nearest to farthest.
 */
package ua.drabetor.app.ui.adapter.viewholder

import com.google.android.gms.maps.model.LatLng

import ua.drabetor.app.getDistance
import ua.drabetor.app.model.deal.DealAddress

class DealDistanceComparator(private val coords: LatLng) : Comparator<DealAddress> {
    override fun compare(o1: DealAddress, o2: DealAddress): Int {
        // Each address is turned into a LatLng from its own latitude and longitude, so both sides
        // are measured against the same point.
        val distance1 = LatLng(o1.latitude.toDouble(), o1.longitude.toDouble()).getDistance(coords)
        val distance2 = LatLng(o2.latitude.toDouble(), o2.longitude.toDouble()).getDistance(coords)
        return compareValues(distance1, distance2)
    }
}
