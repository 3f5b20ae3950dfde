/*
 * Subclasses Kodein's TypeReference so the ViewModelFactory type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.ViewModelFactory

class ViewModelFactoryTypeRef: TypeReference<ViewModelFactory>()
