package ua.drabetor.app.v2.presentation

import android.content.Context

/**
 * Holds only the context it is given; the class declares no members of its own yet.
 */
class FileManager (val context: Context) {
}
