/*
 * Contract for fetching the list of cities from the network.
 */
package ua.drabetor.app.repository

import io.reactivex.Observable
import ua.drabetor.app.model.City

interface ICityRepository : ProviderMutable {

    fun getFromNetwork(): Observable<List<City>>

}
