/*
 * Passes the city id straight to the API's main-page banner call and returns that Observable
 * unchanged.
 */
package ua.drabetor.app.repository

import io.reactivex.Observable

import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.model.MainPageBanner

class BannerRepository(private val service: RetrofitService) : IBannerRepository {
    override fun getMainPageBanner(cityId: Long): Observable<List<MainPageBanner>> =
        service.api.getMainPageBanners(cityId = cityId)
}
