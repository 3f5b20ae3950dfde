// Stand-in for an unserved library (Mapbox Maps SDK v10, com.mapbox.maps.plugin.gestures): only the members the app calls.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

/** Nothing is rendered, so the map is never clicked. */
fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) {
}
