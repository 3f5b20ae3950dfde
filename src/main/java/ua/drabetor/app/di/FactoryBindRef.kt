/*
 * Captures the ViewModelProvider.Factory type as a Kodein type token by subclassing TypeReference.
 */
package ua.drabetor.app.di

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

class FactoryBindRef : TypeReference<ViewModelProvider.Factory>() {

}
