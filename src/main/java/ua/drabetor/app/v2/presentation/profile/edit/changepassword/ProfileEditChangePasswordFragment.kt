/*
 * Wires the three password inputs to the view model's live data, lets validation drive the
 * button's enabled state, and forwards progress, errors and the result to observers. Two view
 * models work together: this fragment's own one holds the form, and the activity-scoped
 * ProfileEditMainViewModel owns the title and the progress shared with the host screen. Every
 * observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
 */
package ua.drabetor.app.v2.presentation.profile.edit.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.FragmentProfileChangePasswordBinding
import ua.drabetor.app.ui.ViewBindingFragment
import ua.drabetor.app.ui.activity.BaseActivityLambda2
import ua.drabetor.app.ui.activity.MainActivityObserver
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditMainViewModel

/**
 * The change-password form of the profile edit screen: current, new and repeated password. Field
 * errors come from the view model's validation; once the change is accepted the screen goes back.
 */
class ProfileEditChangePasswordFragment :
    ViewBindingFragment<FragmentProfileChangePasswordBinding>(), KodeinAware {

    override val kodein by closestKodein()

    override val kodeinContext = AnyKodeinContext

    /**
     * A null trigger means Kodein resolves bindings on first access.
     */
    override val kodeinTrigger: KodeinTrigger? = null

    /**
     * Lazy, because direct needs the closest Kodein, which is reachable only once the fragment is
     * attached. The view model is scoped to this fragment, so it outlives a configuration change
     * but is not shared with other screens.
     */
    val viewModel: ProfileEditChangePasswordViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ProfileEditChangePasswordViewModel::class.java)
    }

    /**
     * Shared with the activity, so the title and progress set here show on the host screen.
     */
    private val mainViewModel: ProfileEditMainViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileChangePasswordBinding =
        FragmentProfileChangePasswordBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setTitle(getString(R.string.change_password))

        // Every edit writes the field's text into the view model, which the mediator in the view
        // model listens to.
        binding.oldPassword.editText?.doAfterTextChanged { viewModel._oldPassword.value = it?.toString() }
        binding.newPassword.editText?.doAfterTextChanged { viewModel._newPassword.value = it?.toString() }
        binding.confirmPassword.editText?.doAfterTextChanged {
            viewModel._newConfirmedPassword.value = it?.toString()
        }
        // Off until the first validity value arrives, so an untouched form cannot be sent.
        binding.changePassword.isEnabled = false
        // The request carries whatever the three live data hold at the moment of the tap.
        binding.changePassword.setOnClickListener { viewModel.updatePassword() }

        viewModel.isPasswordsValid.observe(viewLifecycleOwner, binding.changePassword::setEnabled)
        viewModel.showingProgress.observe(viewLifecycleOwner, mainViewModel::showProgress)
        viewModel.errorMessage.observe(viewLifecycleOwner, MainActivityObserver(this))
        viewModel.isPasswordChanged.observe(viewLifecycleOwner, BaseActivityLambda2(this))
    }
}
