// Stand-in for an unserved library (Mapbox Maps SDK v10, com.mapbox.maps.plugin.annotation): only the members the app calls.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class ClusterOptions

/**
 * Clustering options are dropped, and these managers never cluster.
 */
class AnnotationSourceOptions(clusterOptions: ClusterOptions? = null)

class AnnotationConfig(annotationSourceOptions: AnnotationSourceOptions? = null)

/** The annotation managers created on one map view. */
class AnnotationPlugin {
    val managers = mutableListOf<PointAnnotationManager>()
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
