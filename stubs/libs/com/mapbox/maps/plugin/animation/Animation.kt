// Stand-in for an unserved library (Mapbox Maps SDK v10, com.mapbox.maps.plugin.animation): only the members the app calls.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

class MapAnimationOptions private constructor() {
    class Builder {
        /**
         * The duration is dropped, unlike Mapbox, which animates over it.
         */
        fun duration(duration: Long) = apply { }
        fun build() = MapAnimationOptions()
    }
}

/** Nothing is animated: the camera moves at once. */
fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
    setCamera(cameraOptions)
}
