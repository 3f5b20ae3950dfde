/*
 * Subclasses Kodein's TypeReference so the DeleteAccountViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.v2.presentation.profile.edit.deleteaccount.DeleteAccountViewModel

class DeleteAccountViewModelTypeRef : TypeReference<DeleteAccountViewModel>()
