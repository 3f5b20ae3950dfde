/*
 * Base for fragments that use view binding and a view model. onCreateView builds binding through
 * the subclass's inflateBinding. onActivityCreated then calls initObservers, which watches the
 * view model's error and network LiveData on the view lifecycle. Errors become toasts, and
 * connection states restyle the connectivity_error label. Each onResume runs queued child fragment
 * transactions before calling the onTopOfStack hook, and Kodein from the closest container
 * supplies analytics.
 */
package ua.drabetor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide

import io.reactivex.disposables.CompositeDisposable

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

import ua.drabetor.app.R
import ua.drabetor.app.setVisibility
import ua.drabetor.app.toast
import ua.drabetor.app.ui.viewmodel.BaseViewModel
import ua.drabetor.app.utils.AnalyticsTrackers

abstract class BaseFragment<VB : ViewBinding> : Fragment(), KodeinAware {

	/**
	 * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var binding: VB

	override val kodein by closestKodein()

	val analytics: AnalyticsTrackers by instance()

	/**
	 * Built from the host activity on first access, so first use must come while the fragment is
	 * attached, or requireActivity throws.
	 */
	val requestManager by lazy { Glide.with(requireActivity()) }

	fun setConnectionLabel(connection: BaseViewModel.ConnectionStates) {
		// Does nothing when there is no view yet or when the layout has no connectivity_error
		// TextView.
		view?.findViewById<TextView>(R.id.connectivity_error)?.let { errorLabel ->
			when (connection) {

				BaseViewModel.ConnectionStates.DISCONNECTED -> {
					errorLabel.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.connection_error),
					)
					errorLabel.setText(R.string.internet_connection_is_not_available)
					errorLabel.setVisibility(true)
				}

				BaseViewModel.ConnectionStates.CONNECTING -> {
					errorLabel.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.connection_reviving),
					)
					errorLabel.setText(R.string.internet_connection_connecting)
					errorLabel.setVisibility(true)
				}

				// Only changes visibility, so the label keeps its last text and color for the next
				// time it is shown.
				BaseViewModel.ConnectionStates.CONNECTED -> {
					errorLabel.setVisibility(false)
				}

			}
		}
	}

	abstract val viewModel: BaseViewModel

	abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

	/**
	 * Observes with the view as owner, so the observers go with the view and a new view adds its
	 * own.
	 */
	open fun initObservers() {
		with(viewModel) {
            errorLiveData.apply {
                // Each lambda is a new instance, so this removes no existing observer; calling
                // this twice for one view adds a second observer.
                removeObserver { error ->
                    error?.apply { showError(error) }
                }
                observe(viewLifecycleOwner) { error ->
                    error?.apply { showError(error) }
                }
            }
            networkLiveData.apply {
                removeObserver { connection ->
                    connection?.apply { setConnectionLabel(connection) }
                }
                observe(viewLifecycleOwner) { connection ->
                    connection?.apply { setConnectionLabel(connection) }
                }
            }
		}
	}

	val compositeDisposable = CompositeDisposable()

	// Leaves this screen the way Back does, so the activity updates its toolbar for the screen below.
	fun toBackStack() {
		activity?.onBackPressed()
	}

	fun showError(error: String) {
		// When the fragment is detached, context is null and the error is dropped without a toast.
		context?.toast(error)
	}

	/**
	 * Hook run at the end of every onResume; empty by default.
	 */
	open fun onTopOfStack() { }

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		initObservers()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		// Stored before the root is returned, so subclasses can use it from onViewCreated on.
		binding = inflateBinding(inflater, container)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		childFragmentManager.apply {
			// Runs queued child transactions now, so child fragments are in place before
			// onTopOfStack runs.
			this.executePendingTransactions()
		}
		onTopOfStack()
	}
}
