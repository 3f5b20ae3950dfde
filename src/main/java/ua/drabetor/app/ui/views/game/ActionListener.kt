/*
 * Base callback whose play and close hooks do nothing until a subclass overrides them.
 */
package ua.drabetor.app.ui.views.game

abstract class ActionListener {
    open fun play() {
    }

    open fun close() {
    }
}
