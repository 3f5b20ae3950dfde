/*
 * Contract for loading the main page banners of one city.
 */
package ua.drabetor.app.repository

import io.reactivex.Observable
import ua.drabetor.app.model.MainPageBanner

interface IBannerRepository : ProviderMutable {

    fun getMainPageBanner(cityId: Long): Observable<List<MainPageBanner>>

}
