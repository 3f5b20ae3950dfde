/*
 * Saves the chosen provider string in Prefs under the "currentProvider" key, switching to the IO
 * dispatcher so callers on the main thread don't block.
 */
package ua.drabetor.app.feature.selectionprovider.domain

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.utils.Prefs

class SaveProviderUseCase @Inject constructor(
    val providerLocalDataSource: Prefs
){
    suspend operator fun invoke(provider : String) {
        withContext(Dispatchers.IO) {
            providerLocalDataSource.set("currentProvider", provider)
        }
    }
}
