/*
 * Asks for the account password and requests deletion, then reacts to the outcome the view model
 * publishes. The fragment-scoped DeleteAccountViewModel is built by a factory resolved through
 * Kodein. The activity-scoped ProfileEditMainViewModel is shared with the host, which receives
 * this screen's title and progress state. On success the fragment navigates to the succeeded
 * screen, on failure it shows a toast, and error messages appear on the password field.
 */
package ua.drabetor.app.v2.presentation.profile.edit.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.closestKodein
import ua.drabetor.app.R
import ua.drabetor.app.databinding.FragmentProfileDeleteAccountBinding
import ua.drabetor.app.ui.ViewBindingFragment
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditMainViewModel

class DeleteAccountFragment : ViewBindingFragment<FragmentProfileDeleteAccountBinding>(), KodeinAware {

    /**
     * The Kodein container is taken from the nearest enclosing one, so bindings such as the view
     * model factory come from the host.
     */
    override val kodein by closestKodein()

    override val kodeinContext = AnyKodeinContext

    override val kodeinTrigger: KodeinTrigger? = null

    /**
     * Lazy, so the Kodein lookup and view model creation happen on first use, which here is in
     * onViewCreated.
     */
    val viewModel: DeleteAccountViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(
            DeleteAccountViewModel::class.java
        )
    }

    /**
     * Scoped to the activity, so the title and progress set here reach the host screen.
     */
    private val mainViewModel: ProfileEditMainViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileDeleteAccountBinding {
        return FragmentProfileDeleteAccountBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        mainViewModel.setTitle(getString(R.string.deleting_account_label))

        binding.apply {

            btnDeleteAccount.setOnClickListener {
                // Sends an empty string rather than null when the field or its text is missing.
                viewModel.deleteAccount(password.editText?.text?.toString().orEmpty())
            }

            btnCancel.setOnClickListener {
                // Cancel behaves like the back button and leaves this screen without deleting.
                requireActivity().onBackPressed()
            }
        }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed.
        viewModel.showingProgress.observe(
            viewLifecycleOwner,
            mainViewModel::showProgress
        )

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            (binding as? FragmentProfileDeleteAccountBinding)?.password?.setError(it.message)
        }
        // Only a true value navigates, and false is ignored.
        viewModel.deleteSuccess.observe(viewLifecycleOwner) { deleted ->
            if (deleted) findNavController().navigate(R.id.action_deleteAccountFragment_to_deleteAccountFragmentSucceeded)
        }
        // Only a true value shows the toast.
        viewModel.deleteError.observe(viewLifecycleOwner) { failed ->
            if (failed) Toast.makeText(context, R.string.error_loading_data, Toast.LENGTH_LONG).show()
        }
    }
}
