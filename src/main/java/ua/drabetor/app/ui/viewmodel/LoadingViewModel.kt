/*
 * Gives the loading screen the injected startup repository and one observable flag. The view model
 * starts no request itself, so the flag stays unset until something posts to it.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import org.kodein.di.generic.instance
import ua.drabetor.app.repository.IStartupRepository

/**
 * State of the loading screen: startupStatusLiveData gets true once the startup data is loaded,
 * false when loading failed (LoadingFragment's loaders post it).
 */
class LoadingViewModel(context: Context) : BaseViewModel(context) {

    val startupRepository: IStartupRepository by instance()

    val startupStatusLiveData = MutableLiveData<Boolean>()
}
