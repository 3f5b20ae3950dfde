package ua.drabetor.app.ui.fragment

import io.reactivex.functions.Function
import ua.drabetor.app.model.StartupInfo
import ua.drabetor.app.model.StartupInfoSettings
import ua.drabetor.app.ui.viewmodel.LoadingViewModel

/**
 * Keeps the settings of the loaded startup info; startup info without settings fails the load.
 */
class FileMapper(private val viewModel: LoadingViewModel) : Function<StartupInfo, StartupInfoSettings> {
    override fun apply(info: StartupInfo): StartupInfoSettings =
        info.startupInfoSettings ?: throw IllegalStateException("Startup info without settings")
}
