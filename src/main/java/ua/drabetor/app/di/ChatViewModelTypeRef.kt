/*
 * Subclasses Kodein's TypeReference so the ChatViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.ChatViewModel

class ChatViewModelTypeRef : TypeReference<ChatViewModel>()
