/*
 * Applies the function to a successful Result's value and passes a failure's exception through
 * unchanged.
 */
package ua.drabetor.app.common

inline fun <O, D> Result<O>.map(mapSuccessData: (O) -> D): Result<D> {
    return when {
        this.isSuccess -> {
            val data = this.getOrThrow()
            val mappedData = mapSuccessData(data)
            Result.success(mappedData)
        }
        this.isFailure -> {
            // A failed Result always holds an exception, so this throw is not reached.
            val exception = this.exceptionOrNull() ?: throw IllegalArgumentException()
            Result.failure(exception)
        }
        else -> throw IllegalStateException()
    }
}
