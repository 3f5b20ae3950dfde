/*
 * Subclasses Kodein's TypeReference so the InviteFriendViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.InviteFriendViewModel

class InviteFriendViewModelTypeRef : TypeReference<InviteFriendViewModel>()
