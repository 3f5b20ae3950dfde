/*
 * Subclasses Kodein's TypeReference so the MainFragmentViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.MainFragmentViewModel

class MainFragmentViewModelTypeRef : TypeReference<MainFragmentViewModel>()
