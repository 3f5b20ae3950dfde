package ua.drabetor.app.repository

import io.reactivex.Completable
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
     * Fetches the full startup info and keeps only the holiday category. If it is null, RxJava 2
     * rejects the null in map and the stream errors.
     */
    override fun getEventualCategory(): Observable<Category?> =
        getFromNetwork().map { it.startupInfoSettings?.holidayCategory }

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
