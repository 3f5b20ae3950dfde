/*
 * Function object that posts a given loading flag to the view model's loading LiveData.
 */
package ua.drabetor.app.ui.viewmodel

class LoadingStateHandler(private val viewModel: MainViewModel) : (Boolean) -> Unit {
    
    override fun invoke(value: Boolean) {
        viewModel.showLoadingLiveData.postValue(value)
    }
}
