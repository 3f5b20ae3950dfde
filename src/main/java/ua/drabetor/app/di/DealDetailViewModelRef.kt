/*
 * Subclasses TypeReference so that Kodein can read DealDetailViewModel as its generic type
 * argument.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.ui.viewmodel.DealDetailViewModel

class DealDetailViewModelRef : TypeReference<DealDetailViewModel>() {

}
