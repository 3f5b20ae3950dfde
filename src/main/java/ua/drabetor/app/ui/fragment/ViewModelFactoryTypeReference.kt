/*
 * Kodein type token for ViewModelProvider.Factory, used by MainViewModelLoader's factory lookup.
 */
package ua.drabetor.app.ui.fragment

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

class ViewModelFactoryTypeReference: TypeReference<ViewModelProvider.Factory>()
