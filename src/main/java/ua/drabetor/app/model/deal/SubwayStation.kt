/*
 * Serializable subway station whose color maps its line name to a color resource.
 */
package ua.drabetor.app.model.deal

import java.io.Serializable

import ua.drabetor.app.R

open class SubwayStation(
    var id: Long = 0,
    var title: String = "",
    var line: String = ""
) : Serializable {

    /**
     * Needs an exact text match; any other line falls back to blue.
     */
    val color: Int
        get() = when (line) {
            "красная" -> R.color.red
            "зеленая" -> R.color.green
            else -> R.color.blue
        }
}
