/*
 * Subclasses Kodein's TypeReference so that the ProfileEditChangePasswordViewModel type is
 * captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.v2.presentation.profile.edit.changepassword.ProfileEditChangePasswordViewModel

class ProfileEditChangePasswordViewModelTypeRef :
    TypeReference<ProfileEditChangePasswordViewModel>()
