/*
 * Subclasses Kodein's TypeReference so the FeedbackViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.FeedbackViewModel

class FeedbackViewModelTypeRef : TypeReference<FeedbackViewModel>()
