/*
 * Logs the text form of any failure from adding a favourite deal.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.log

object AddFavouriteErrorLogger : (Throwable) -> Unit {
    
    override fun invoke(e: Throwable) {
        log(e.toString())
    }
}
