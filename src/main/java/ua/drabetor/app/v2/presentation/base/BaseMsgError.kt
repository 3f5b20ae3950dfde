package ua.drabetor.app.v2.presentation.base

open class BaseMsgError : ErrorMsg {
    /**
     * Neither the message nor the code is passed to ErrorMsg; both are dropped.
     */
    constructor(error: String) : super()

    constructor(error: String, code: Int) : super()
}
