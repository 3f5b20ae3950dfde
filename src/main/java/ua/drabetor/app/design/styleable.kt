/*
 * Holds the attribute ids that TextInputLayoutWithTitle reads by index.
 */
package ua.drabetor.app.design

object R {

    object styleable {
        @JvmField
        val TextInputLayoutWithTitle = intArrayOf(
            2130970073, 2130970079, 2130970080, 2130970083
        )
    }
}
