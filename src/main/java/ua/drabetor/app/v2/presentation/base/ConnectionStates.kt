/*
 * Three connection states; BaseViewModel posts NONE when a host is unresolvable.
 */
package ua.drabetor.app.v2.presentation.base

enum class ConnectionStates {
    NONE,
    RECOVERING,
    ACTIVE
}
