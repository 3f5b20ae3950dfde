package ua.drabetor.app.ui.fragment

import io.reactivex.functions.Action
import ua.drabetor.app.ui.viewmodel.LoadingViewModel

/**
 * Marks the startup data as loaded.
 */
class FileLoadCompleteAction(private val viewModel: LoadingViewModel) : Action {
    override fun run() {
        viewModel.startupStatusLiveData.postValue(true)
    }
}
