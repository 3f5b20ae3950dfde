/*
 * Sealed errors carried in Result failures. parce keeps an ErrorReason as is and maps any other
 * Throwable to UnhandledError. The cases are singletons, so compare them with is.
 */
package ua.drabetor.app.common

sealed class ErrorReason: Throwable() {

	companion object {
		fun parce(it: Throwable): ErrorReason = it as? ErrorReason ?: UnhandledError
	}

	object UnhandledError: ErrorReason()
	object LocalStorageError: ErrorReason()
	object NetworkError: ErrorReason()
	object IncorrectPhone: ErrorReason() {
		override val message: String = "Invalid phone"
	}
	object UserBlocked: ErrorReason()
	object WrongCode: ErrorReason()
}
