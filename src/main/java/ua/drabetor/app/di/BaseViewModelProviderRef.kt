/*
 * Subclasses TypeReference so that Kodein can read BaseViewModel as its generic type argument.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.ui.viewmodel.BaseViewModel

class BaseViewModelProviderRef : TypeReference<BaseViewModel>() {

}
