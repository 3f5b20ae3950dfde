/*
 * Subclasses Kodein's TypeReference so the ForgotPasswordViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.ForgotPasswordViewModel

class ForgotPasswordViewModelTypeRef : TypeReference<ForgotPasswordViewModel>()
