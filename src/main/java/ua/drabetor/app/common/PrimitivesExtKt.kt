/*
 * Null-coalescing helpers that return zero, false or a given default for null primitives.
 */
package ua.drabetor.app.common

fun Int?.orDefault(): Int = this ?: 0
fun Int?.orElse(default: Int): Int = this ?: default
fun Long?.orDefault(): Long = this ?: 0
fun Float?.orDefault(): Float = this ?: 0F
fun Double?.orDefault(): Double = this ?: 0.0
fun Boolean?.orDefault(): Boolean = this ?: false
