/*
 * Posts one start position for the map to locationLiveData. It comes from the location service's
 * flow or, when that fails, from the city coordinates stored in prefs.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ua.drabetor.app.utils.location.LocationService

/**
 * Where the deal map starts: the user's position, or the selected city's.
 */
class DealMapViewModel(context: Context, private val locationService: LocationService) : BaseViewModel(context) {

    val locationLiveData = MutableLiveData<LatLng>()

    /**
     * The first position the location service reports (its last known one when there is one).
     */
    fun getUserLocation() {
        viewModelScope.launch {
            try {
                // first() suspends until one location arrives and stops collecting after it. A
                // flow that ends empty throws, which lands in the catch below and falls back to
                // the city.
                locationLiveData.postValue(locationService.locations.first())
            } catch (e: Exception) {
                e.printStackTrace()
                getCurrentCityLocation()
            }
        }
    }

    fun getCurrentCityLocation() {
        locationLiveData.postValue(
            LatLng(
                prefs.getFloat("selectedCityLatitude").toDouble(),
                prefs.getFloat("selectedCityLongitude").toDouble()
            )
        )
    }
}
