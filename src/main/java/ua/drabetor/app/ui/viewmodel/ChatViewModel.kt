/*
 * Holds nullable LiveData slots for a profile, a country list and a settings response, with a
 * profile repository resolved lazily through Kodein, and defines no code that fills them.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import org.kodein.di.generic.instance

import ua.drabetor.app.model.country.Country
import ua.drabetor.app.feature.profile.domain.model.Profile
import ua.drabetor.app.model.settings.SettingsResponse
import ua.drabetor.app.repository.IProfileRepository

class ChatViewModel(context: Context) : BaseViewModel(context) {

    private val profileRepository: IProfileRepository by instance()

    val profileLiveData = MutableLiveData<Profile?>()
    val countriesLiveData = MutableLiveData<List<Country?>?>()
    val mSettingsResponseLiveData = MutableLiveData<SettingsResponse?>()
}
