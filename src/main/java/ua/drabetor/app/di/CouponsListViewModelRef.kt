/*
 * Captures the CouponsListViewModel type as a Kodein type token by subclassing TypeReference.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.ui.viewmodel.CouponsListViewModel

class CouponsListViewModelRef : TypeReference<CouponsListViewModel>() {

}
