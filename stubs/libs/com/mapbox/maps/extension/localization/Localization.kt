// Stand-in for an unserved library (Mapbox Maps SDK v10, com.mapbox.maps.extension.localization): only the members the app calls.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

/** Nothing is rendered, so no label is localized. */
fun Style.localizeLabels(locale: Locale) {
}
