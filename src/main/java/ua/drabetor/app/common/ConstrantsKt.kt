/*
 * Sentinel id of -1 with helpers; isInvalidId returns false for null.
 */
package ua.drabetor.app.common

const val INVALID_ID = -1L

fun Long?.isInvalidId(): Boolean = this == INVALID_ID
fun Long?.orInvalidId(): Long = this ?: INVALID_ID
