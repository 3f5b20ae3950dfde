/*
 * Coroutine scope forwarders to kotlinx.coroutines, a rethrow for JVM errors that must not be
 * swallowed, C-style byte escaping, and a null check for map entries.
 */
package ua.drabetor.app.design

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

// Creates a scope for the context, adding a Job when the context has none.
fun CoroutineScope(context: CoroutineContext): CoroutineScope =
    kotlinx.coroutines.CoroutineScope(context)

/**
 * Suspends until the block and all of its child coroutines finish, then returns the block's
 * result.
 */
suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R =
    kotlinx.coroutines.coroutineScope(block)

/**
 * VirtualMachineError, ThreadDeath and LinkageError are rethrown, and any other throwable returns
 * normally for the caller to handle.
 */
public fun throwIfFatal(failure: Throwable) {
    when (failure) {
        is VirtualMachineError -> throw failure
        is ThreadDeath -> throw failure
        is LinkageError -> throw failure
    }
}

/**
 * Builds a C-style escaped form of the bytes.
 */
fun escapeBytes(bytes: ByteArray): String {
    // The capacity is only a lower bound, since escaped bytes need two to four characters.
    val builder = StringBuilder(bytes.size)
    for (i in bytes.indices) {
        val b: Byte = bytes[i]
        when (b.toInt()) {
            0x07 -> builder.append("\\a")
            '\b'.toInt() -> builder.append("\\b")
            '\t'.toInt() -> builder.append("\\t")
            '\n'.toInt() -> builder.append("\\n")
            0x0b -> builder.append("\\v")
            '\u000C'.toInt() -> builder.append("\\f")
            '\r'.toInt() -> builder.append("\\r")
            '\\'.toInt() -> builder.append("\\\\")
            '\''.toInt() -> builder.append("\\\'")
            '"'.toInt() -> builder.append("\\\"")
            else -> if (b >= 0x20 && b < 0x7f) {
                builder.append(b.toInt().toChar())
            } else {
                builder.append('\\')
                // Three octal digits come from bits 7-6, 5-3 and 2-0; for example, byte 0xFF (-1)
                // becomes \377 and byte 0x01 becomes \001.
                builder.append('0' + (b.toInt() ushr 6 and 0x3))
                builder.append('0' + (b.toInt() ushr 3 and 0x7))
                builder.append('0' + (b.toInt() and 0x7))
            }
        }
    }
    return builder.toString()
}

fun checkEntryNotNull(key: Any?, value: Any?) {
    // The key is checked first, so a pair where both are null reports the null key.
    if (key == null) {
        throw NullPointerException("null key in entry: null=$value")
    } else if (value == null) {
        throw NullPointerException("null value in entry: $key=null")
    }
}
