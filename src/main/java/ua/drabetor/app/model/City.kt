/*
 * A city of the older model layer, with defaults for every field.
 */
package ua.drabetor.app.model

/**
 * A city of the provider; the JSON names equal the field names.
 */
data class City(
    val id: Long = 0,
    val sid: String = "",
    val title: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val priority: Int = 0
) {
    companion object {
        /**
         * The property names joined by commas in declaration order; it must change whenever a
         * property is added or renamed.
         */
        const val fields = "id,sid,title,latitude,longitude,priority"
    }
}
