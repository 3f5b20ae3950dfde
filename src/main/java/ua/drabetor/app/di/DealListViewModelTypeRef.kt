/*
 * Subclasses Kodein's TypeReference so the DealListViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.DealListViewModel

class DealListViewModelTypeRef : TypeReference<DealListViewModel>()
