/*
 * Subclasses Kodein's TypeReference so the ProfileViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.ProfileViewModel

class ProfileViewModelTypeRef : TypeReference<ProfileViewModel>()
