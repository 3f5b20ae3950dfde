// Stand-in for an unserved library (Mapbox Maps SDK v10, com.mapbox.bindgen): only the members the app calls.
package com.mapbox.bindgen

/** A result that here is always a value. */
class Expected<E, V>(val value: V?) {
    /** A callback run with one of the result's values. */
    fun interface Action<T> {
        fun run(value: T)
    }
}
