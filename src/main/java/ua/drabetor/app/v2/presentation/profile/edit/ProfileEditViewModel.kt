/*
 * Holds the profile edit screen's state: a loaded snapshot of the user, pending edits to name,
 * last name, email and sex, pending theme and language choices, and a phone verification flow.
 * Each edit setter compares its input with the snapshot or prefs and keeps the new value only when
 * it differs, leaving null otherwise, so the update request carries only changed fields. Mediators
 * combine the flags: isNeedRecreate follows theme or language changes, isChangingEnabled adds
 * pending user data, and isUpdatedSuccess waits for all three saves. The comparisons read
 * currentProfileData, so before loadProfile has delivered, each non-null input counts as changed.
 * The handler classes receive network responses and post results into the public underscore
 * fields.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Response
import ua.drabetor.app.R
import ua.drabetor.app.feature.auth.presentation.Validator
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.model.UpdateUserDTO
import ua.drabetor.app.model.User
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getSelectedLang
import ua.drabetor.app.v2.presentation.base.BaseViewModel
import ua.drabetor.app.v2.presentation.base.EmailNotValid

class ProfileEditViewModel(
    private val profileRepository: IProfileRepository,
    val prefs: Prefs
) : BaseViewModel() {
    /**
     * Public and mutable so LoadProfileHandler can post into it; every user data change check
     * compares against this snapshot.
     */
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

    /**
     * _isThemeChanged means a differing theme is pending, while _isThemeUpdated becomes true only
     * after updateProfile has run.
     */
    private val _isThemeChanged = MutableLiveData(false)
    private val _isThemeUpdated = MutableLiveData(false)


    /**
     * Holds the last code passed to onLangSelected, even when it equals the stored language. It is
     * never written to prefs here, because updateLang saves whatever code its caller passes.
     */
    private val _newLang = MutableLiveData<String>()
    val newLang: LiveData<String> = _newLang
    private val _isLangChanged = MutableLiveData(false)
    val isLangChanged: LiveData<Boolean> = _isLangChanged
    private val _isLangUpdated = MutableLiveData(false)

    /**
     * updateProfile sets this directly when no user fields changed. Otherwise UpdateUserHandler
     * sets it from the response status.
     */
    val _isProfileUpdated = MutableLiveData(false)


    // True only once theme, language and profile have all been saved
    val isUpdatedSuccess: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Each source recomputes the whole conjunction because any of the three flags may arrive
        // last. A false posted by UpdateUserHandler keeps the result false.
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


    /**
     * True while at least one of name, last name, email or sex holds a pending value. It decides
     * whether updateProfile sends a network request.
     */
    val _isUserDataUpdated = MutableLiveData(false)


    /**
     * Both sources recompute the result, so one flag turning false still yields true while the
     * other is set.
     */
    val isNeedRecreate: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_isThemeChanged) {
            postValue(it || _isLangChanged.value == true)
        }
        addSource(_isLangChanged) {
            postValue(it || _isThemeChanged.value == true)
        }
    }


    /**
     * For example, a theme change alone enables saving even when no user data was edited.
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


    /**
     * UNKNOWN maps to null, so choosing it when the snapshot has no sex counts as no change.
     */
    fun setNewSex(sex: User.Sex) {
        val newSexString = if (sex == User.Sex.UNKNOWN) {
            null
        } else {
            sex.toString()
        }
        val isChanged = newSexString != _currentProfileData.value?.sex
        _newSex.postValue(
            if (isChanged) newSexString else null
        )
        // Stays set while any other field still holds a pending change.
        _isUserDataUpdated.postValue(isChanged || isOtherDataChanged(_newSex))
    }

    /**
     * Skips the field just edited by identity, so that field's own isChanged decides for it. For
     * example, undoing a name edit while an email edit is pending leaves the flag true.
     */
    private fun isOtherDataChanged(except: MutableLiveData<String?>) =
        listOf(_newName, _newLastName, _newEmail, _newSex).any { it !== except && it.value != null }

    fun setNewTheme(newTheme: Int) {
        // An input of -1 never counts as a change; any other input is compared with the stored
        // themeMode.
        val isChanged = newTheme != -1 && newTheme != prefs.getInt("themeMode")
        _isThemeChanged.postValue(isChanged)
        // The pending theme is cleared when the new one matches the stored mode.
        _newTheme.postValue(if (isChanged) newTheme else null)
    }


    private val _newPhone = MutableLiveData<String?>()
    val newPhone: LiveData<String?> = _newPhone

    /**
     * True while an SMS code was sent to newPhone and not yet confirmed.
     */
    private val _isCodeSent = MutableLiveData(false)
    val isCodeSent: LiveData<Boolean> = _isCodeSent

    /**
     * The password is changed on its own screen, so this screen never holds a pending one.
     */
    private val _isChangePassword = MutableLiveData(false)
    val isChangePassword: LiveData<Boolean> = _isChangePassword

    private val _newPassword = MutableLiveData<String?>()
    val newPassword: LiveData<String?> = _newPassword

    /**
     * A screen of the profile edit flow to open (a destination id), null once opened.
     */
    private val _openScreen = MutableLiveData<Int?>()
    val openScreen: LiveData<Int?> = _openScreen

    fun loadProfile() {
        // LoadProfileHandler receives the network user and posts the snapshot that the setters
        // compare against.
        loadDataWithProgress(profileRepository.getProfileFromNetwork(), LoadProfileHandler(this))
    }

    fun onUpdateName(name: String) {
        val isChanged = name != _currentProfileData.value?.firstName
        // Set synchronously, which requires the main thread, so isOtherDataChanged in later
        // setters sees this value at once.
        _newName.value = if (isChanged) name else null
        _isUserDataUpdated.value = isChanged || isOtherDataChanged(_newName)
    }

    fun onUpdateLastName(lastName: String) {
        val isChanged = lastName != _currentProfileData.value?.lastName
        _newLastName.value = if (isChanged) lastName else null
        _isUserDataUpdated.value = isChanged || isOtherDataChanged(_newLastName)
    }

    /**
     * An invalid address is reported as EmailNotValid and never sent.
     */
    fun onUpdateEmailData(email: String) {
        val isChanged = email != _currentProfileData.value?.email
        val isValid = Validator.validateEmail(email)
        if (isChanged && !isValid) _errorMessage.value = EmailNotValid()
        _newEmail.value = if (isChanged && isValid) email else null
        _isUserDataUpdated.value = (isChanged && isValid) || isOtherDataChanged(_newEmail)
    }

    // Stored theme modes: 1 light, 2 dark.
    fun onLightThem() = setNewTheme(1)

    fun onDarkThem() = setNewTheme(2)

    fun onLangSelected(code: String) {
        _newLang.value = code
        _isLangChanged.value = code != prefs.getSelectedLang()
    }

    /**
     * Saves the language, then the rest of the profile.
     */
    fun updateLang(lang: String?) {
        lang?.let { prefs["selectedLang"] = it }
        updateProfile()
    }

    /**
     * Saves the chosen theme, then sends the changed profile fields (if any). isUpdatedSuccess
     * turns true once everything is saved.
     */
    fun updateProfile() {
        // Writes only when a differing theme is pending. Theme and language are then marked saved
        // unconditionally because prefs writes wait for no response.
        _newTheme.value?.let { prefs["themeMode"] = it }
        _isThemeUpdated.value = true
        _isLangUpdated.value = true
        // With no pending fields, no request is sent and the profile counts as saved, so a
        // theme-only change completes isUpdatedSuccess at once.
        if (_isUserDataUpdated.value == true) {
            loadDataWithProgress(
                profileRepository.updateProfile(
                    UpdateUserDTO(_newEmail.value, _newName.value, _newLastName.value, _newSex.value)
                ),
                UpdateUserHandler(this)
            )
        } else {
            _isProfileUpdated.value = true
        }
    }

    /**
     * Sends an SMS code to the phone; phoneVerificationData then asks for it.
     */
    fun sendPhoneNumber(phone: String) {
        // Recorded so cancelChangePhone can clear it. The handler also receives the number to post
        // on success.
        _newPhone.value = phone
        // The handler posts data or an error first, and isCodeSent then follows the confirmation.
        // For example, a 200 reply with success false leaves it false.
        loadDataWithProgress(profileRepository.verifyPhoneNumber(null, phone), { response ->
            SendPhoneNumberHandler(this, phone).invoke(response)
            _isCodeSent.postValue(response.isConfirmed())
        })
    }

    /**
     * Confirms the SMS code; codeVerificationData then carries the confirmed phone.
     */
    fun sendCode(code: String) {
        loadDataWithProgress(profileRepository.sendVerificationCode(null, code), { response ->
            SendCodeHandler(this).invoke(response)
            // Only a confirmed code clears isCodeSent, so after a rejected code it stays true.
            if (response.isConfirmed()) _isCodeSent.postValue(false)
        })
    }

    /**
     * Asks for the pending SMS code again.
     */
    fun updatePhone(phone: String?) {
        // A null phone posts nothing.
        phone?.let { _phoneVerificationData.value = it }
    }

    fun cancelChangePhone() {
        // Clears the pending number and the code-sent state, while phoneVerificationData keeps its
        // last value.
        _newPhone.value = null
        _isCodeSent.value = false
    }

    fun updatePassword(password: String?) {
        loadDataWithProgress(profileRepository.changePassword(null, password, password), UpdateUserHandler(this))
    }

    fun onChangePassword() {
        // openScreen keeps this id until onScreenOpened resets it to null.
        _openScreen.value = R.id.profileEditChangePasswordFragment
    }

    fun deleteAccount() {
        _openScreen.value = R.id.deleteAccountFragment
    }

    fun onScreenOpened() {
        _openScreen.value = null
    }

    /**
     * Confirmation needs both an HTTP success and a BaseResponse body with success true; a body of
     * any other type fails.
     */
    private fun Response<*>.isConfirmed() = isSuccessful && (body() as? BaseResponse)?.success == true
}
