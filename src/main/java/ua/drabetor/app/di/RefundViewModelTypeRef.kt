/*
 * Subclasses Kodein's TypeReference so the RefundViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.RefundViewModel

class RefundViewModelTypeRef : TypeReference<RefundViewModel>()
