/*
 * Prints the stack trace of a failure from the loading-screen check.
 */
package ua.drabetor.app.ui.viewmodel

object ShouldShowLoadingErrorPrinter : (Throwable) -> Unit {
    
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
