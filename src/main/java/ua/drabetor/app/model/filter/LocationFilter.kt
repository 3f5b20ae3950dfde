/*
 * Holds a location filter radius, zero unless given.
 */
package ua.drabetor.app.model.filter

data class LocationFilter(var radius: Int = 0)
