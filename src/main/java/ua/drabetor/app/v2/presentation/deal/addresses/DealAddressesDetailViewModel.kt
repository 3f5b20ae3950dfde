/*
 * Loads a deal's details, maps them with the device location into address UI items, and publishes
 * them nearest first through dealAddress. Results reach the observer only through loadData, which
 * receives the mapped result and postValue as the receiver.
 */
package ua.drabetor.app.v2.presentation.deal.addresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.utils.location.LocationService
import ua.drabetor.app.v2.presentation.base.BaseViewModel

class DealAddressesDetailViewModel(
    private val dealRepository: IDealRepository,
    private val locationService: LocationService,
) : BaseViewModel() {
    private val _dealAddress = MutableLiveData<List<DealAddressUI>>()
    val dealAddress: LiveData<List<DealAddressUI>> = _dealAddress

    // Loads the deal's addresses once a location is known, nearest first.
    fun loadAddresses(dealId: Long) {
        viewModelScope.launch {
            // first() suspends until the location flow emits once. If that value is null, no
            // request runs and dealAddress keeps its previous list.
            locationService.locations.first()
                ?.let { location ->
                    loadData(dealRepository.getDealDetail(dealId).map { deal ->
                        DealAddressMapper(deal, location).sortedBy { it.distance }
                    }, _dealAddress::postValue)
                }
        }
    }
}
