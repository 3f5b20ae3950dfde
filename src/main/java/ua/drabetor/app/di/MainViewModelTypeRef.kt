/*
 * Subclasses Kodein's TypeReference so the MainViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.MainViewModel

class MainViewModelTypeRef : TypeReference<MainViewModel>()
