/*
 * Starts the app's startup data load, or opens the no-network screen when the system reports no
 * networks. checkAndUpdateData runs when the view is created and again on each resume, so coming
 * back from the network screen retries the load. Results reach the UI only through
 * startupStatusLiveData, which StartupStatusObserver watches.
 */
package ua.drabetor.app.ui.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.databinding.FragmentLoadingBinding
import ua.drabetor.app.ui.viewmodel.LoadingViewModel
import ua.drabetor.app.v2.presentation.internet.NetworkActivity

class LoadingFragment : BaseFragment<FragmentLoadingBinding>() {


    override val viewModel: LoadingViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(LoadingViewModel::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkAndUpdateData()
    }

    override fun onResume() {
        super.onResume()

        checkAndUpdateData()
    }


    // Loads the startup data when a network is available, otherwise opens the no-network screen
    fun checkAndUpdateData() {
        // Returns quietly if the fragment is not attached, since requireContext below would throw.
        context ?: return

        val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only checks that the system knows of at least one network. It does not check that the
        // network reaches the internet.
        if (manager.allNetworks.isNotEmpty()) {
            // The view model is read once here, so every stage of the chain below shares the same
            // instance.
            val vm = viewModel

            // ObservableFileLoader emits from the base address, FileMapper converts each item, and
            // the complete and error actions update the view model. subscribeOn(io) places the
            // loading and mapping off the main thread. Because the complete and error actions sit
            // before observeOn, they also run on the io thread, not the main thread.
            Observable.create(ObservableFileLoader(vm, "https://api.shop-one.example/"))
                .map(FileMapper(vm))
                .doOnComplete(FileLoadCompleteAction(vm))
                .doOnError(FileLoadErrorConsumer(vm))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A failure is reported through startupStatusLiveData, so it is not handled again here.
                .subscribe({ }, { })

        } else NetworkActivity.start(requireActivity())
    }

    override fun initObservers() {
        super.initObservers()
        // Observed with the fragment itself as owner, not viewLifecycleOwner. The observer
        // therefore lives until the fragment is destroyed.
        viewModel.startupStatusLiveData.observe(this, StartupStatusObserver(this))
    }


    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoadingBinding =
        FragmentLoadingBinding.inflate(inflater, parent, false)
}
