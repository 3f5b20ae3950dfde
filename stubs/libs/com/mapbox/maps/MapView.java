// Stand-in for an unserved library (Mapbox Maps SDK v10, com.mapbox.maps): only the members the app calls.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view standing where the map is drawn. The map itself (getMapboxMap(), annotations,
 * viewAnnotationManager, location) belongs to the rest of the Mapbox stand-in.
 */
public class MapView extends View {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
