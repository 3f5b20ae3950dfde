package ua.drabetor.app.ui.fragment

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.model.StartupInfo
import ua.drabetor.app.repository.ProviderMutable
import ua.drabetor.app.ui.viewmodel.LoadingViewModel

/**
 * Loads the startup info from the stored provider, or from [defaultProvider] when none is stored
 * yet (first run), and passes it on. Runs on the subscribing (io) thread. The provider's client is
 * rebuilt only when it changes: each rebuild opens another HTTP cache on the same directory, and
 * the fragment's two loads (view created, resumed) would then write one entry through two caches.
 */
class ObservableFileLoader(
    private val viewModel: LoadingViewModel,
    private val defaultProvider: String
) : ObservableOnSubscribe<StartupInfo> {

    override fun subscribe(emitter: ObservableEmitter<StartupInfo>) {
        val provider = viewModel.prefs.getString("currentProvider") ?: defaultProvider
        if (provider != DrabetorApplication.BASE_URL) {
            (viewModel.startupRepository as? ProviderMutable)?.updateProvider(provider)
        }
        viewModel.startupRepository.getFromNetwork()
            .blockingSubscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete)
    }
}
