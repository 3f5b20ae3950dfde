// Stand-in for an unserved library (Mapbox Maps SDK v10, com.mapbox.maps): only the members the app calls.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point

/**
 * Draws nothing: it keeps the camera the app moves it to, so what the app did can be read back.
 */
class MapboxMap {
    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set

    /** Moves the camera at once; the animation extensions end up here. */
    fun setCamera(options: CameraOptions) {
        cameraState = CameraState(options.center ?: cameraState.center, options.zoom ?: cameraState.zoom)
    }

    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        // Calls back at once on the caller's thread with a fresh Style and ignores the URI, while
        // Mapbox loads the style asynchronously.
        onStyleLoaded.onStyleLoaded(Style())
    }

    /** The camera that shows both corners: their middle, at a zoom that fits their span. */
    fun cameraForCoordinateBounds(bounds: CoordinateBounds, padding: EdgeInsets, bearing: Double?, pitch: Double?): CameraOptions {
        val ne = bounds.northeast
        val sw = bounds.southwest
        // Only an estimate that ignores padding, bearing, pitch and view size: a 1-degree span
        // gives zoom log2(360), about 8.49, and the 1e-6 floor keeps equal corners finite.
        val span = maxOf(Math.abs(ne.latitude() - sw.latitude()), Math.abs(ne.longitude() - sw.longitude()), 1e-6)
        val zoom = Math.log(360.0 / span) / Math.log(2.0)
        return CameraOptions.Builder()
            .center(Point.fromLngLat((ne.longitude() + sw.longitude()) / 2, (ne.latitude() + sw.latitude()) / 2))
            .zoom(zoom)
            .build()
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate = ScreenCoordinate()

    /** Nothing is rendered, so no feature is ever found. */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryFeaturesCallback
    ) {
        callback.run(Expected(emptyList()))
    }

    fun interface QueryFeaturesCallback {
        fun run(features: Expected<String, List<QueriedFeature>>)
    }
}

class CameraState(val center: Point, val zoom: Double)

class QueriedFeature

class ScreenCoordinate

class RenderedQueryGeometry private constructor() {
    companion object {
        @JvmStatic
        fun valueOf(screenCoordinate: ScreenCoordinate) = RenderedQueryGeometry()
    }
}

class RenderedQueryOptions(layerIds: List<String>?, filter: Any?)

class CoordinateBounds(val southwest: Point, val northeast: Point)

class EdgeInsets(top: Double, left: Double, bottom: Double, right: Double)

class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun padding(padding: EdgeInsets?) = apply { }
        fun build() = CameraOptions(center, zoom)
    }
}

class Style {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}

/** Keeps no view annotations: the app only clears them. */
class ViewAnnotationManager {
    fun removeAllViewAnnotations() {}
}
