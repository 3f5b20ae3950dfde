/*
 * Builds the edit screen's baseline settings from a loaded user, adding the theme and language
 * currently stored in prefs, and posts it to the view model.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import ua.drabetor.app.model.User
import ua.drabetor.app.utils.getSelectedLang

class LoadProfileHandler(private val model: ProfileEditViewModel) : Function1<User, Unit> {
    override fun invoke(user: User) {
        val lang = model.prefs.getSelectedLang()
        val theme = model.prefs.getInt("themeMode")
        model._currentProfileData.postValue(UserSettingsUi(user.phone,user.email,user.firstName,user.lastName,user.sex,theme,lang))
    }
}
