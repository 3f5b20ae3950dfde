/*
 * Runs a password-restore screen. The user enters an email, which is checked on the device before
 * the view model's restorePassword is called. The screen then reacts to three view-model LiveData
 * streams through observer objects. onCreate sets up the toolbar and buttons and makes the
 * email-entry container visible. The restore and resend-code buttons both run the same check and
 * request.
 */
package ua.drabetor.app.ui.activity

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import io.reactivex.rxkotlin.addTo

import org.kodein.di.direct
import org.kodein.di.generic.instance

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityForgotPasswordBinding
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.viewmodel.ForgotPasswordViewModel

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>() {
    // Resolved through the Kodein-provided ViewModelProvider.Factory
    override val viewModel: ForgotPasswordViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ForgotPasswordViewModel::class.java)
    }

    /**
     * The view is inflated with no parent, and bind then maps its child views to typed fields.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityForgotPasswordBinding {
        val root = inflater.inflate(
            /* resource = */ R.layout.activity_forgot_password,
            /* root = */ null,
            /* attachToRoot = */ false
        )
        return ActivityForgotPasswordBinding.bind(root)
    }

    override fun initObservers() {
        super.initObservers()
        // Each observer is tied to this activity's lifecycle, so it gets updates only while the
        // activity is active.
        viewModel.restorePasswordLiveData.observe(this, RestorePasswordObserver(this))
        viewModel.isCodeValidLiveData.observe(this, CodeValidObserver(this))
        viewModel.isPasswordSettled.observe(this, PasswordSettledObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarActionbar.root)
        title = getString(R.string.title_password_restore)
        binding.toolbarActionbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_grey)
            contentDescription = getString(R.string.action_back)
            setNavigationOnClickListener(BackNavigationListener(this@ForgotPasswordActivity))
        }
        binding.buttonLogin.setOnClickListener(LoginClickListener(this))
        binding.buttonRestorePassword.setOnClickListener { restorePassword() }
        binding.buttonResendCode.setOnClickListener { restorePassword() }
        binding.buttonContinue.setOnClickListener(ContinueClickListener(this))
        binding.buttonSave.setOnClickListener(SaveClickListener(this))
        binding.containerEnterEmail.setVisibility(true)
    }

    private fun restorePassword() {
        val email = binding.editEmail.text.trim().toString()
        when {
            // The empty case is checked first, so a blank field shows the "enter email" error
            // rather than the invalid-format one.
            email.isEmpty() -> {
                binding.editEmail.setError(getString(R.string.error_enter_email))
            }
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                binding.editEmail.setError(getString(R.string.error_invalid_email))
            }
            else -> {
                // The returned Disposable is added to compositeDisposable, so it is tracked with
                // the activity's other subscriptions.
                viewModel
                    .restorePassword(email)
                    .addTo(compositeDisposable)
            }
        }
    }
}
