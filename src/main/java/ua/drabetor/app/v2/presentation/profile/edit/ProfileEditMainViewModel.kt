/*
 * Holds the edit screen's title and progress flag, exposing read-only LiveData while the setters
 * post new values.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ua.drabetor.app.v2.presentation.base.BaseViewModel

class ProfileEditMainViewModel : BaseViewModel() {
    private val _title = MutableLiveData("")
    val title: LiveData<String> = _title

    private val _showProgress = MutableLiveData(false)
    val showProgress: LiveData<Boolean> = _showProgress

    fun setTitle(value: String) {
        // postValue can be called from any thread; with rapid successive posts, observers receive
        // only the latest value.
        _title.postValue(value)
    }

    fun showProgress(show: Boolean) {
        _showProgress.postValue(show)
    }
}
