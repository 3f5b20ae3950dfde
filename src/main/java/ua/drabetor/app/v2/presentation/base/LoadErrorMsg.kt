/*
 * Load failure carrying optional server text; handleErrorBody fills it only when allowed.
 */
package ua.drabetor.app.v2.presentation.base

class LoadErrorMsg(val msg: String? = null) : BaseMsgError()
