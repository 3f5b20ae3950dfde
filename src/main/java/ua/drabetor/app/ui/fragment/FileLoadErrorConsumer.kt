package ua.drabetor.app.ui.fragment

import io.reactivex.functions.Consumer
import ua.drabetor.app.ui.viewmodel.LoadingViewModel

/**
 * Marks the startup data as not loaded.
 */
class FileLoadErrorConsumer(private val viewModel: LoadingViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        viewModel.startupStatusLiveData.postValue(false)
    }
}
