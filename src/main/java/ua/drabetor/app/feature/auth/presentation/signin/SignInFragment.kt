/*
 * Turns input on the sign-in screen into SignInEvent values for SignInViewModel, and turns the
 * view model's output back into UI. handleEffect applies one-off effects, and updateScreenState
 * switches between the login and password groups. While the view is resumed, a SubscriptionScope
 * is started for this fragment. Progress, success and closing go to the activity-scoped
 * AuthViewModel rather than being handled here. Google sign-in runs through an activity-result
 * launcher and a token fetched on the IO dispatcher, Facebook sign-in through LoginManager
 * callbacks. Both end as one event with token, id and email.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import android.accounts.Account
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.drabetor.app.R
import ua.drabetor.app.common.hideKeyboardFrom
import ua.drabetor.app.common.showErrorMessage
import ua.drabetor.app.databinding.FragmentSigninBinding
import ua.drabetor.app.feature.auth.presentation.AuthEvent
import ua.drabetor.app.feature.auth.presentation.AuthViewModel
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.UpdateManagerSuccessListener

/**
 * Start of the auth flow: one login field (email or phone), then a password step for an email;
 * a phone goes on to phone confirmation. Google and Facebook sign-in hand their token, account id
 * and email to the view model.
 */
@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment<FragmentSigninBinding>() {

    /**
     * Filled by the Hilt base class during onAttach, so it may only be read after attach;
     * openTerms reads its "currentProvider" entry.
     */
    @Inject
    lateinit var prefs: Prefs

    /**
     * One owner shared by the store, extras and factory providers below, so all three resolve
     * against the same owner. NONE does no locking, so it is to be read from one thread only.
     */
    private val viewModelOwner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(ViewModelOwnerProvider(this)))

    internal val viewModel: SignInViewModel by createViewModelLazy(
        SignInViewModel::class,
        ViewModelStoreProvider(viewModelOwner),
        ViewModelCreationExtrasProvider(null, viewModelOwner),
        ViewModelFactoryProvider(this, viewModelOwner)
    )

    /**
     * Shared with AuthActivity, which shows progress and closes the flow.
     */
    private val authViewModel: AuthViewModel by createViewModelLazy(
        AuthViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityCreationExtrasProvider(null, this),
        ActivityViewModelFactoryProvider(this)
    )

    /**
     * Kept in a field initializer because the Activity Result API requires registering while the
     * fragment is being created. The returned intent is handed to GoogleSignIn, whose Task
     * completes into UpdateManagerSuccessListener.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            GoogleSignIn.getSignedInAccountFromIntent(result.data)
                .addOnCompleteListener(UpdateManagerSuccessListener(this))
        }

    /**
     * Back on the password step returns to the login step; it is enabled only on that step, so
     * back on the login step reaches the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.setEvent(SignInEvent.OnBackPressed)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSigninBinding =
        FragmentSigninBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view reaches RESUMED and is cancelled when it drops
            // below it. Whatever SubscriptionScope starts therefore runs only in the foreground
            // and restarts on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                SubscriptionScope(this@SignInFragment).start(this)
            }
        }
        binding.input.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Fires for programmatic edits too, so setText in updateScreenState also sends the
            // value. A null Editable is sent as an empty string.
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(SignInEvent.OnLoginInputValue(s?.toString().orEmpty()))
            }
        })
        binding.inputPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEvent(SignInEvent.OnPasswordInputValue(s?.toString().orEmpty()))
            }
        })
        binding.terms.setText(R.string.label_terms_of_get)
        // One listener for all seven views; handleClick routes by view id.
        listOf(
            binding.accept, binding.forgotPassword, binding.signUp, binding.google, binding.facebook,
            binding.home, binding.terms
        ).forEach { it.setOnClickListener { clicked -> handleClick(clicked) } }
    }

    /**
     * A null view or an unlisted id falls through the when and does nothing.
     */
    fun handleClick(view: View?) {
        when (view?.id) {
            R.id.accept -> {
                viewModel.setEvent(SignInEvent.OnApproveClick)
                requireContext().hideKeyboardFrom(binding.root)
            }
            R.id.forgot_password -> viewModel.setEvent(SignInEvent.OnRestorePasswordClick)
            R.id.sign_up -> viewModel.setEvent(SignInEvent.OnRegistrationClick)
            R.id.google -> startGoogleSignIn()
            R.id.facebook -> startFacebookSignIn()
            // Skipping sign-in closes the auth flow without a result.
            R.id.home -> authViewModel.setEvent(AuthEvent.CloseAuth)
            R.id.terms -> openTerms()
        }
    }

    /**
     * ShowError shows the error's own message, and falls back to message_error_try_later when that
     * message is null. LoginValid sets approve from input validity and ShowLoading overrides it.
     * ShowLoading(true) shows activity progress and disables approve against repeat taps;
     * ShowLoading(false) hides progress and enables approve.
     */
    fun handleEffect(effect: SignInEffect) {
        when (effect) {
            is SignInEffect.NavigateToRestorePassword ->
                findNavController().navigate(SignInFragmentDirections.navigationToRestorePassword(effect.email))
            is SignInEffect.NavigateToPhoneConfirmation ->
                findNavController().navigate(SignInFragmentDirections.navigationToPhoneConfirmation(effect.result))
            SignInEffect.NavigateToRegistration ->
                findNavController().navigate(SignInFragmentDirections.navigationToSignup())
            SignInEffect.NavigateToAddPhone ->
                findNavController().navigate(SignInFragmentDirections.navigationToAddPhone())
            SignInEffect.NavigateToAddEmail ->
                findNavController().navigate(SignInFragmentDirections.navigationToAddEmail())
            SignInEffect.LoginSuccess -> authViewModel.setEvent(AuthEvent.SuccessAuth)
            is SignInEffect.LoginValid -> binding.accept.isEnabled = effect.isValid
            is SignInEffect.ShowLoading -> {
                authViewModel.setEvent(AuthEvent.ShowProgress(effect.show))
                binding.accept.isEnabled = !effect.show
            }
            is SignInEffect.ShowError -> binding.root.showErrorMessage(
                effect.error.message ?: getString(R.string.message_error_try_later)
            )
        }
    }

    /**
     * The login step shows the login entered so far; setting it re-sends it for validation, and
     * the password step starts empty, so approve is enabled only by valid input of the step shown.
     */
    fun updateScreenState(state: SignInScreenType) {
        val isPasswordStep = state == SignInScreenType.Password
        binding.loginStateGroup.isVisible = !isPasswordStep
        binding.passwordStateGroup.isVisible = isPasswordStep
        backPressedCallback.isEnabled = isPasswordStep
        when (state) {
            is SignInScreenType.Login -> binding.input.editText?.setText(state.value)
            SignInScreenType.Password -> binding.inputPassword.editText?.setText("")
        }
    }

    /**
     * Result of the Google sign-in screen; a failed or cancelled sign-in does nothing.
     */
    fun handleTaskComplete(task: Task<GoogleSignInAccount>) {
        // Checked before reading result, because result on an unsuccessful Task throws rather than
        // returning null.
        if (!task.isSuccessful) return
        val googleSignInAccount = task.result ?: return
        val account = googleSignInAccount.account ?: return
        // Runs in the view's scope, so the token fetch is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            HandleSignInResultAction(this@SignInFragment, account, googleSignInAccount).run()
        }
    }

    /**
     * Exchanges the account for an OAuth access token off the main thread, then signs in with it;
     * a token that cannot be had ends the attempt silently.
     */
    suspend fun googleSignIn(account: Account, googleSignInAccount: GoogleSignInAccount) {
        // Taken on the main thread before switching, so the IO block never calls requireContext,
        // which throws once the fragment is detached.
        val context = requireContext().applicationContext
        val token = withContext(Dispatchers.IO) {
            runCatching { GoogleAuthUtil.getToken(context, account, GOOGLE_TOKEN_SCOPE) }.getOrNull()
        } ?: return
        // A missing id or email is sent as an empty string, never null.
        viewModel.setEvent(
            SignInEvent.OnGoogleSignIn(
                token = token,
                id = googleSignInAccount.id.orEmpty(),
                email = googleSignInAccount.email.orEmpty()
            )
        )
    }

    private fun startGoogleSignIn() {
        // requestId and requestEmail make the account carry the id and email that googleSignIn
        // later reads.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestEmail()
            .build()
        googleSignInLauncher.launch(GoogleSignIn.getClient(requireActivity(), options).signInIntent)
    }

    private fun startFacebookSignIn() {
        // A new CallbackManager is made per click and passed both to registerCallback and to
        // logInWithReadPermissions, linking this login's result to this callback.
        val callbackManager = CallbackManager.Factory.create()
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                facebookSignIn(result)
            }

            // Cancel and error send no event, so the screen stays as it was.
            override fun onCancel() = Unit

            override fun onError(error: FacebookException) = Unit
        })
        loginManager.logInWithReadPermissions(this, callbackManager, FACEBOOK_PERMISSIONS)
    }

    /**
     * The email comes with the login result, in the claims of its authentication token; a login
     * without one sends an empty email.
     */
    private fun facebookSignIn(result: LoginResult) {
        viewModel.setEvent(
            SignInEvent.OnFacebookSignIn(
                token = result.accessToken.token,
                id = result.accessToken.userId,
                email = result.authenticationToken?.claims?.email.orEmpty()
            )
        )
    }

    private fun openTerms() {
        // The match ignores case, so a stored "SHOP-ONE" also counts. A missing entry gives null,
        // which is not equal to true, and selects terms_sd.
        val isPokupon = prefs.getString("currentProvider")?.contains("shop-one", true) == true
        val terms = getString(if (isPokupon) R.string.terms_pk else R.string.terms_sd)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(terms)))
    }

    private companion object {
        /**
         * GoogleAuthUtil reads the "oauth2:" prefix as a request for an OAuth2 access token
         * covering the space-separated scopes after it.
         */
        const val GOOGLE_TOKEN_SCOPE = "oauth2:profile email"
        val FACEBOOK_PERMISSIONS = listOf("email", "public_profile")
    }
}
