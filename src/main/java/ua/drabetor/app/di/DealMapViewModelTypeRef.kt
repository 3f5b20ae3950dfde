/*
 * Subclasses Kodein's TypeReference so the DealMapViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.DealMapViewModel

class DealMapViewModelTypeRef : TypeReference<DealMapViewModel>()
