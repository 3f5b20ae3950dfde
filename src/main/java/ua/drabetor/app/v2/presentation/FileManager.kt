package ua.drabetor.app.v2.presentation

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Gives picked content (photos) as files the upload can send.
 */
class FileManager (val context: Context) {

    /**
     * Copies the content behind the uri into the cache; null when it cannot be read.
     */
    fun toFile(uri: Uri): File? = try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            File.createTempFile("upload", ".png", context.cacheDir).also { file ->
                file.outputStream().use { input.copyTo(it) }
            }
        }
    } catch (e: Exception) {
        null
    }
}
