package ua.drabetor.app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import ua.drabetor.app.model.RefundInfo
import ua.drabetor.app.model.StartupInfo
import ua.drabetor.app.model.category.Category

interface IStartupRepository : ProviderMutable {

    fun getFromNetwork(): Observable<StartupInfo>
    /**
     * Emits the category, or completes without one when there is none.
     */
    fun getEventualCategory(): Observable<Category?>
    /**
     * Clears the local database.
     */
    fun removeDB(): Completable

    fun getRefund(): Observable<RefundInfo>

}
