/*
 * A load-state wrapper whose companion builds only SUCCESS values; the other states come from the
 * primary constructor, where errorCode defaults to null.
 */
package ua.drabetor.app.data

/**
 * The state of a load: LOADING, then SUCCESS with data, or ERROR with the server's message and
 * error code.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val errorCode: String? = null
) {
    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
    }
}
