package ua.drabetor.app.v2.presentation.base

open class BaseMsgError : ErrorMsg {
    constructor() : super()

    /**
     * The text becomes the Throwable message, which screens show; the code is not kept.
     */
    constructor(error: String) : super(error)

    constructor(error: String, code: Int) : super(error)
}
