/*
 * Error type with an optional text; BaseMsgError gets no message.
 */
package ua.drabetor.app.v2.presentation.base

class DiscountErrorMsg(val msg: String? = null) : BaseMsgError()
