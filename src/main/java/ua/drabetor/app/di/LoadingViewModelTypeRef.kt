/*
 * Subclasses Kodein's TypeReference so the LoadingViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.LoadingViewModel

class LoadingViewModelTypeRef : TypeReference<LoadingViewModel>()
