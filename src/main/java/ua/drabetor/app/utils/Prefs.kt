/*
 * Wraps a private SharedPreferences file behind a typed key-value API. Writes only go to the
 * CUSTOM_PREFS file. set saves with a synchronous commit and reports failure as false. setIfAbsent
 * saves with an asynchronous apply and leaves existing keys alone. Reads can name another file and
 * fall back to a default when the key is missing.
 */
package ua.drabetor.app.utils

import android.content.Context
import android.content.SharedPreferences

private const val CUSTOM_PREFS = "drabetor"

@Suppress("UNUSED")
class Prefs(private val context: Context) {

    /**
     * Opened once through the application context and used only by setIfAbsent; the other methods
     * look the file up again on each call.
     */
    val sharedPrefs: SharedPreferences = context.applicationContext.getSharedPreferences(CUSTOM_PREFS, Context.MODE_PRIVATE)

    /**
     * The operator form allows prefs[key] = value, and the when below picks the storage type at
     * runtime.
     */
    operator fun <T> set(key: String, obj: T): Boolean {
        return try {
            val editor = context.applicationContext.getSharedPreferences(CUSTOM_PREFS, Context.MODE_PRIVATE).edit()
            when (obj) {
                is String -> {
                    editor.putString(key, obj)
                }
                is Int -> {
                    editor.putInt(key, obj)
                }
                is Float -> {
                    editor.putFloat(key, obj)
                }
                is Long -> {
                    editor.putLong(key, obj)
                }
                is Boolean -> {
                    editor.putBoolean(key, obj)
                }
                else -> {
                    // Any type not matched above is cast to Set<String>, so a null or non-Set
                    // value throws here and the catch returns false.
                    editor.putStringSet(key, obj as Set<String>)
                }
            }
            // commit writes before returning; the result is true whenever nothing threw.
            editor.commit()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Writes only when the key is missing, whatever type the stored value has; a bad type throws
     * to the caller instead of returning false.
     */
    fun <T> setIfAbsent(key: String, obj: T) {
        if (!this.sharedPrefs.contains(key)) {
            val editor = this.sharedPrefs.edit()
            when (obj) {
                is String -> {
                    editor.putString(key, obj)
                }
                is Int -> {
                    editor.putInt(key, obj)
                }
                is Float -> {
                    editor.putFloat(key, obj)
                }
                is Long -> {
                    editor.putLong(key, obj)
                }
                is Boolean -> {
                    editor.putBoolean(key, obj)
                }
                else -> {
                    editor.putStringSet(key, obj as Set<String>)
                }
            }
            editor.apply()
        }
    }

    fun getInt(key: String, default: Int = 0, filename: String = CUSTOM_PREFS): Int {
        return context.applicationContext.getSharedPreferences(filename, Context.MODE_PRIVATE).getInt(key, default)
    }

    fun getString(key: String, filename: String = CUSTOM_PREFS) : String? {
        val prefs = context.applicationContext.getSharedPreferences(filename, Context.MODE_PRIVATE)
        return prefs.getString(key, null)
    }

    fun getBoolean(key: String, filename: String = CUSTOM_PREFS): Boolean {
        return context.applicationContext.getSharedPreferences(filename, Context.MODE_PRIVATE).getBoolean(key, false)
    }

    fun getFloat(key: String, default: Float, filename: String = CUSTOM_PREFS): Float {
        return context.applicationContext.getSharedPreferences(filename, Context.MODE_PRIVATE).getFloat(key, default)
    }

    fun getFloat(key: String, filename: String = CUSTOM_PREFS): Float {
        // Missing keys read as 0.0f.
        return context.applicationContext.getSharedPreferences(filename, Context.MODE_PRIVATE).getFloat(key, 0.toFloat())
    }

    fun getLong(key: String, default: Long = 0, filename: String = CUSTOM_PREFS): Long {
        return context.applicationContext.getSharedPreferences(filename, Context.MODE_PRIVATE).getLong(key, default)
    }

    /**
     * Removes a single key and returns whether the commit succeeded.
     */
    fun clear(key: String, filename: String = CUSTOM_PREFS): Boolean {
        return context.applicationContext.getSharedPreferences(filename, Context.MODE_PRIVATE).edit().remove(key).commit()
    }

}
