/*
 * Has one constant, so any stored or compared value is AUTOLOGIN.
 */
package ua.drabetor.app.repository

/**
 * How the profile is entered next time; AUTOLOGIN after a sign-out.
 */
enum class ProfileFlow {
    AUTOLOGIN
}
