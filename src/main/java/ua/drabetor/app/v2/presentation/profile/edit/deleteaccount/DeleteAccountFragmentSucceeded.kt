/*
 * Shown after an account deletion succeeds. It sets the same title as the deletion screen on the
 * activity-shared view model. Both buttons finish the host activity, so either choice closes the
 * whole profile-edit flow, not just this fragment.
 */
package ua.drabetor.app.v2.presentation.profile.edit.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import ua.drabetor.app.R
import ua.drabetor.app.databinding.FragmentProfileDeleteAccountSucceededBinding
import ua.drabetor.app.ui.ViewBindingFragment
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditMainViewModel

class DeleteAccountFragmentSucceeded : ViewBindingFragment<FragmentProfileDeleteAccountSucceededBinding>(), KodeinAware {

    override val kodein by closestKodein()

    override val kodeinContext = AnyKodeinContext

    override val kodeinTrigger: KodeinTrigger? = null

    /**
     * Shared with the host activity, and used here only to set the toolbar title.
     */
    private val mainViewModel: ProfileEditMainViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileDeleteAccountSucceededBinding {
        return FragmentProfileDeleteAccountSucceededBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        mainViewModel.setTitle(getString(R.string.deleting_account_label))

        binding.apply {

            btnGoHome.setOnClickListener {
                // Finishing the activity removes its fragment back stack too, so the user cannot
                // go back to the deletion form.
                requireActivity().finish()
            }

            btnRegister.setOnClickListener {
                // The register button also only finishes the activity and starts no registration
                // screen.
                requireActivity().finish()
            }
        }
    }
}
