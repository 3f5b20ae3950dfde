/*
 * Subclasses Kodein's TypeReference so the SendCommentViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.v2.presentation.comments.SendCommentViewModel

class SendCommentViewModelTypeRef : TypeReference<SendCommentViewModel>()
