/*
 * Defines a closed set of four load modes as enum constants.
 */
package ua.drabetor.app.ui.viewmodel

enum class LoadMode {
    DEFAULT,
    WEEK_TOP,
    TOP_DEALS,
    BONUS
}
