// Stand-in for an unserved library (Mapbox Maps SDK v10, com.mapbox.maps.plugin.locationcomponent): only the members the app calls.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

class LocationComponentSettings(var enabled: Boolean = false)

/** Only remembers whether the user's position is to be shown. */
class LocationComponentPlugin {
    val settings = LocationComponentSettings()

    /**
     * Stores the settings only, and nothing on screen changes.
     */
    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationPlugin
