/*
 * Runs on every subscribe, so each subscription picks a provider again and makes a fresh network
 * request. The data, error or completion of that request ends this observable too.
 */
package ua.drabetor.app.ui.fragment

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.model.StartupInfo
import ua.drabetor.app.repository.ProviderMutable
import ua.drabetor.app.ui.viewmodel.LoadingViewModel

/**
 * Loads the startup info from the stored provider, or from [defaultProvider] when none (or an
 * unknown one) is stored, and passes it on. Runs on the subscribing (io) thread. The provider's client is
 * rebuilt only when it changes: each rebuild opens another HTTP cache on the same directory, and
 * the fragment's two loads (view created, resumed) would then write one entry through two caches.
 */
class ObservableFileLoader(
    private val viewModel: LoadingViewModel,
    private val defaultProvider: String
) : ObservableOnSubscribe<StartupInfo> {

    override fun subscribe(emitter: ObservableEmitter<StartupInfo>) {
        // A stored provider that isn't one of the app's (an older version's) can't answer: the
        // default one loads, and the selection screen asks for a provider afterwards.
        val provider = viewModel.prefs.getString("currentProvider")
            ?.takeIf { it == "https://api.shop-one.example/" || it == "https://api.shop-two.example/" } ?: defaultProvider
        // Skipped when the chosen provider already equals BASE_URL. A repository that doesn't
        // implement ProviderMutable keeps its provider either way.
        if (provider != DrabetorApplication.BASE_URL) {
            (viewModel.startupRepository as? ProviderMutable)?.updateProvider(provider)
        }
        // blockingSubscribe holds this thread until the request finishes and forwards each item to
        // the emitter. tryOnError drops an error that arrives after the subscriber has disposed,
        // instead of routing it to RxJava's global error handler.
        viewModel.startupRepository.getFromNetwork()
            .blockingSubscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete)
    }
}
