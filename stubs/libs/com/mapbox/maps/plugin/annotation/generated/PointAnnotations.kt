// Stand-in for an unserved library (Mapbox Maps SDK v10, com.mapbox.maps.plugin.annotation.generated): only the members the app calls.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation internal constructor(val point: Point?, var iconImageBitmap: Bitmap?)

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImageBitmap: Bitmap? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(bitmap: Bitmap) = apply { this.iconImageBitmap = bitmap }
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

/** Keeps the annotations on the map; nothing is clicked. */
class PointAnnotationManager {
    val annotations = mutableListOf<PointAnnotation>()

    fun create(options: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(options.point, options.iconImageBitmap).also { annotations.add(it) }

    /**
     * Does nothing, unlike Mapbox, which redraws the annotation; changes still show in annotations
     * because the listed object is the same one.
     */
    fun update(annotation: PointAnnotation) {}

    fun deleteAll() {
        annotations.clear()
    }

    fun addClickListener(listener: OnPointAnnotationClickListener): Boolean = true
}

fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null): PointAnnotationManager =
    PointAnnotationManager().also { managers.add(it) }
