/*
 * Drives a provider-and-city selection screen: UI intents are routed through sendIntent to
 * handlers that update state flows or push one-off events into buffered channels. Location
 * detection loads the city list if it is empty, saves the nearest city and then reads back the
 * selected city. Alongside that, a five-second CountDownTimer emits a manual-selection event
 * unless a valid city arrives first. The chosen provider is held in a state flow and reported to
 * analytics only when a city is confirmed.
 */
package ua.drabetor.app.feature.selectionprovider.presentation

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.feature.cities.domain.model.City
import ua.drabetor.app.feature.cities.domain.usecase.LoadCitiesUseCase
import ua.drabetor.app.feature.cities.domain.usecase.LoadSelectedCityUseCase
import ua.drabetor.app.feature.cities.domain.usecase.SaveCityUseCase
import ua.drabetor.app.feature.cities.domain.usecase.SaveNearestCityUseCase
import ua.drabetor.app.feature.selectionprovider.domain.SaveProviderUseCase
import ua.drabetor.app.feature.selectionprovider.presentation.error.SelectionProviderErrorUI
import ua.drabetor.app.utils.AnalyticsTrackers

class SelectionProviderViewModel(
    private val loadCitiesUseCase: LoadCitiesUseCase,
    private val loadSelectedCityUseCase: LoadSelectedCityUseCase,
    private val saveCityUseCase: SaveCityUseCase,
    private val saveNearestCityUseCase: SaveNearestCityUseCase,
    private val saveProviderUseCase: SaveProviderUseCase,
    private val analytics: AnalyticsTrackers
): ViewModel() {

    private var loadingAndSelectionJob: Job? = null
    /**
     * Shared by onLocationPermissionGranted and onCleared. It is cancelled before being replaced,
     * so only the latest countdown can fire.
     */
    private var timer: CountDownTimer? = null
    private val _isInProgress = MutableStateFlow(false)
    val isInProgress = _isInProgress.asStateFlow()
    /**
     * BUFFERED channels hold events until they are collected, and receiveAsFlow hands each event
     * to only one collector, unlike the state flows.
     */
    private val _shouldShowManualSelection = Channel<Boolean>(Channel.BUFFERED)
    val shouldShowManualSelection = _shouldShowManualSelection.receiveAsFlow()
    private val _error = Channel<Throwable>(Channel.BUFFERED)
    val error = _error.receiveAsFlow()
    private val _selectedProvider = MutableStateFlow(SelectedProvider.NONE)
    val selectedProvider = _selectedProvider.asStateFlow()
    private val _selectedCity = MutableStateFlow<City?>(null)
    /**
     * Starts as null, so collectors see null until a city with a nonzero id is stored.
     */
    val selectedCity = _selectedCity.asSharedFlow()
    private val _cities = MutableStateFlow<List<City>>(emptyList())
    val cities = _cities.asStateFlow()

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
        timer = null
    }

    /**
     * On failure the cached list is left untouched, so an empty list lets a later call retry the
     * load.
     */
    private suspend fun loadCities() {
        loadCitiesUseCase().fold(
            onSuccess = { list ->
                _cities.value = list
            },
            onFailure = {
                _error.send(it)
            }
        )
    }

    /**
     * Maps the current provider to an analytics event. NONE reports nothing, so calling this
     * before a provider is picked is silent.
     */
    private fun reportProvider(){
        when (_selectedProvider.value){
            SelectedProvider.POKUPON -> analytics.reportEvent("providerPokupon")
            SelectedProvider.DRABETOR -> analytics.reportEvent("providerDrabetor")
            SelectedProvider.NONE -> {}
        }
    }

    fun sendIntent(intent: SelectionProviderIntent) {
        when (intent) {
            SelectionProviderIntent.DetectLocation -> onLocationPermissionGranted()
            SelectionProviderIntent.SelectDrabetor -> onDrabeTorSelect()
            SelectionProviderIntent.SelectPokupon -> onPokuponSelect()
            SelectionProviderIntent.OpenCitySelection -> showManualSelection()
        }
    }

    fun onLocationPermissionGranted() {
        loadingAndSelectionJob = viewModelScope.launch {
            _isInProgress.value = true
            timer?.cancel()
            // Offers manual city selection once the 5 second countdown runs out
            timer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    viewModelScope.launch {
                        _shouldShowManualSelection.send(true)
                    }
                }
            }.start()
            // Reuses cached cities. If loading fails, the nearest-city use case receives an empty
            // list.
            if(_cities.value.isEmpty()){
                loadCities()
            }
            saveNearestCityUseCase(_cities.value)
            loadSelectedCityUseCase().fold(
                onSuccess = { city ->
                    if(city.id != 0L){
                        // Stops the pending manual-selection prompt once a real city exists.
                        timer?.cancel()
                        reportProvider()
                        _selectedCity.value = city
                    } else {
                        _error.send(SelectionProviderErrorUI.NearestCityDoesntSaved)
                    }
                },
                onFailure = {
                   _error.send(SelectionProviderErrorUI.NearestCityDoesntSaved)
                }
            )
            // Runs after either branch, so the progress flag clears on both success and failure.
            _isInProgress.value = false
        }
    }

    fun citySelected(city: City) {
        viewModelScope.launch {
            saveCityUseCase(city)
            // Unlike location detection, an id of 0 here emits no error and changes no state.
            loadSelectedCityUseCase().onSuccess {
                if(it.id != 0L){
                    reportProvider()
                    _selectedCity.value = it
                }
            }.onFailure { _error.send(it) }
        }
    }

    fun initialLoadCities(){
        viewModelScope.launch {
            _isInProgress.value = true
            loadCities()
            _isInProgress.value = false
        }
    }

    fun onPokuponSelect(){
        viewModelScope.launch {
            // The provider is set before the save call, so a later reportProvider sees it even
            // while the save is suspended.
            _selectedProvider.value = SelectedProvider.POKUPON
            saveProviderUseCase("https://api.shop-one.example/")
        }
    }

    fun onDrabeTorSelect(){
        viewModelScope.launch {
            _selectedProvider.value = SelectedProvider.DRABETOR
            saveProviderUseCase("https://api.shop-two.example/")
        }
    }

    fun showManualSelection(){
        viewModelScope.launch {
            if(_cities.value.isEmpty()){
                loadCities()
            }
            // Manual selection is signalled through the error channel, using the same value as a
            // failed nearest-city save. It also clears the progress flag, even one set by a
            // location detection that is still running.
            _error.send(SelectionProviderErrorUI.NearestCityDoesntSaved)
            _isInProgress.value = false
        }
    }
}
