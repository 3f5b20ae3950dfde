// Stand-in for an unserved library (Mapbox Maps SDK v10, com.mapbox.maps): only the members the app calls.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view standing where the map is drawn. It holds the map, its annotations, view
 * annotations and location component, which keep what the app sets on them.
 */
public class MapView extends View {
    private final MapboxMap mapboxMap = new MapboxMap();
    private final ViewAnnotationManager viewAnnotationManager = new ViewAnnotationManager();
    private final com.mapbox.maps.plugin.annotation.AnnotationPlugin annotationPlugin =
            new com.mapbox.maps.plugin.annotation.AnnotationPlugin();
    private final com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin locationPlugin =
            new com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    public ViewAnnotationManager getViewAnnotationManager() {
        return viewAnnotationManager;
    }

    /** Backs the annotations extension. */
    public com.mapbox.maps.plugin.annotation.AnnotationPlugin getAnnotationPlugin() {
        return annotationPlugin;
    }

    /** Backs the location extension. */
    public com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin getLocationPlugin() {
        return locationPlugin;
    }

    /**
     * These three are empty here, while the Mapbox view starts, pauses and frees its rendering in
     * them.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
