/*
 * Subclasses TypeReference so that Kodein can read MainFilterViewModel as its generic type
 * argument.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.ui.viewmodel.MainFilterViewModel

class MainFilterViewModelRef : TypeReference<MainFilterViewModel>() {

}
