/*
 * Process-wide mutable map of UTM labels, shared through this singleton.
 */
package ua.drabetor.app.core_utm_handler

object UTMHolder {
    @JvmField
    val labels: MutableMap<String, String> = mutableMapOf()
}
