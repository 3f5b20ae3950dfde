/*
 * Captures the BaseViewModel type as a Kodein type token by subclassing TypeReference.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.ui.viewmodel.BaseViewModel

class BaseViewModelBindRef : TypeReference<BaseViewModel>() {

}
