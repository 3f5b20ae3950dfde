package ua.drabetor.app.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.model.RefundInfo
import ua.drabetor.app.model.StartupInfo
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.ui.activity.MainActivityLambda0
import ua.drabetor.app.utils.Prefs

class StartupRepository(
    private val service: RetrofitService,
    val prefs: Prefs
) : IStartupRepository, ProviderMutable {

    /**
     * Fetches the full startup info and keeps only the holiday category. RxJava 2 carries no null,
     * so startup info without one completes without an item.
     */
    override fun getEventualCategory(): Observable<Category?> =
        getFromNetwork().flatMapMaybe { Maybe.fromCallable { it.startupInfoSettings?.holidayCategory } }

    override fun getRefund(): Observable<RefundInfo> {
        return service.api
            .getRefundInfo(RefundInfo.fieldsForRefund)
    }

    override fun getFromNetwork(): Observable<StartupInfo> =
        service.api.getStartupInfo(StartupInfo.fields)

    override fun removeDB(): Completable =
        Completable.create(MainActivityLambda0(this))

    override fun updateProvider(baseUrl: String) {
        service.updateProvider(baseUrl)
    }

}
