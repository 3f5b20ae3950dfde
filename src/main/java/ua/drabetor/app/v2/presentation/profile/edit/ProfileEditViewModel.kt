package ua.drabetor.app.v2.presentation.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ua.drabetor.app.model.User
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.v2.presentation.base.BaseViewModel

class ProfileEditViewModel(
    private val profileRepository: IProfileRepository,
    val prefs: Prefs
) : BaseViewModel() {
    val _currentProfileData = MutableLiveData<UserSettingsUi>()
    val currentProfileData: LiveData<UserSettingsUi>
        get() = _currentProfileData

    val _phoneVerificationData = MutableLiveData<String>()
    val phoneVerificationData: LiveData<String>
        get() = _phoneVerificationData

    val _codeVerificationData = MutableLiveData<String>()
    val codeVerificationData: LiveData<String>
        get() = _codeVerificationData


    private val _newName = MutableLiveData<String?>()

    private val _newSex = MutableLiveData<String?>()


    private val _newTheme = MutableLiveData<Int?>()

    private val _isThemeChanged = MutableLiveData(false)
    private val _isThemeUpdated = MutableLiveData(false)


    private val _newLang = MutableLiveData<String>()
    private val _isLangChanged = MutableLiveData(false)
    private val _isLangUpdated = MutableLiveData(false)

    val _isProfileUpdated = MutableLiveData(false)


    // True only once theme, language and profile have all been saved
    val isUpdatedSuccess: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_isThemeUpdated) {
            postValue(it && _isLangUpdated.value == true && _isProfileUpdated.value == true)
        }
        addSource(_isLangUpdated) {
            postValue(it && _isThemeUpdated.value == true && _isProfileUpdated.value == true)
        }
        addSource(_isProfileUpdated) {
            postValue(it && _isLangUpdated.value == true && _isThemeUpdated.value == true)
        }
    }


    private val _isUserDataUpdated = MutableLiveData(false)


    /**
     * True when theme or language changed, since either needs the screen recreated to take effect.
     */
    private val isNeedRecreate: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_isThemeChanged) {
            postValue(it || _isLangChanged.value == true)
        }
        addSource(_isLangChanged) {
            postValue(it || _isThemeChanged.value == true)
        }
    }


    /**
     * Enables saving when a recreate-worthy setting or profile data differs from what is stored.
     */
    val isChangingEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isNeedRecreate) {
            postValue(isNeedRecreate.value == true || _isUserDataUpdated.value == true)
        }
        addSource(_isUserDataUpdated) {
            postValue(_isUserDataUpdated.value == true || isNeedRecreate.value == true)
        }
    }

    private val _newLastName = MutableLiveData<String?>()

    private val _newEmail = MutableLiveData<String?>()


    fun setNewSex(sex: User.Sex) {
        val newSexString = if (sex == User.Sex.UNKNOWN) {
            null
        } else {
            sex.toString()
        }
        // A null current profile makes any non-null choice count as a change.
        val isChanged = newSexString != _currentProfileData.value?.sex
        // Only a differing value is kept, so an unchanged sex is not resent.
        _newSex.postValue(
            if (isChanged) newSexString else null
        )
        // Overwrites the flag set by other fields, so the latest edit alone decides it.
        _isUserDataUpdated.postValue(isChanged)
    }

    fun setNewTheme(newTheme: Int) {
        // -1 means no theme chosen and never counts as a change.
        val isChanged = newTheme != -1 && newTheme != prefs.getInt("themeMode")
        _isThemeChanged.postValue(isChanged)
        // The previous pending theme stays when the new one matches the stored mode.
        if (isChanged) {
            _newTheme.postValue(newTheme)
        }
    }

}
