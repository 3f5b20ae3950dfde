/*
 * Subclasses Kodein's TypeReference so the ProfileEditViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditViewModel

class ProfileEditViewModelTypeRef : TypeReference<ProfileEditViewModel>()
