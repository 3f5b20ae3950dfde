/*
 * Profile editing screen that binds text fields, check buttons and a language spinner to
 * ProfileEditViewModel. It forwards each edit as it happens and writes the loaded user back into
 * the same views. Save applies one pending change in a fixed priority. Changing the phone takes
 * two dialogs: requestPhone collects a number, and the view model's answer on
 * phoneVerificationData opens a code dialog wired to PhoneVerificationAction. The title and
 * progress go to the activity-scoped ProfileEditMainViewModel, while navigation, errors and
 * completion arrive as LiveData observed with the view lifecycle.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.skydoves.powerspinner.DefaultSpinnerAdapter
import dagger.hilt.android.AndroidEntryPoint
import ua.drabetor.app.R
import ua.drabetor.app.databinding.FragmentProfileEditBinding
import ua.drabetor.app.model.User
import ua.drabetor.app.ui.activity.MainActivityLambda2
import ua.drabetor.app.ui.activity.MainActivityLambda3
import ua.drabetor.app.ui.fragment.MainFragmentObserver
import ua.drabetor.app.v2.presentation.base.ResourceErrorMsg

@AndroidEntryPoint
class ProfileEditFragment : Hilt_ProfileEditFragment<FragmentProfileEditBinding>() {

    /**
     * Public so that ChangeNumberDialogAction and PhoneVerificationAction can call the view model
     * from their dialogs.
     */
    val viewModel: ProfileEditViewModel by viewModels()
    /**
     * Shared with the activity, so the title and progress appear outside this fragment's views.
     */
    private val mainViewModel: ProfileEditMainViewModel by activityViewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentProfileEditBinding = FragmentProfileEditBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        mainViewModel.setTitle(getString(R.string.title_profile_edit))
        // Runs on every view creation, so the form is filled again after the view is recreated.
        viewModel.loadProfile()

        binding.editProfileSave.setOnClickListener {
            // Only the first matching branch runs on a click. For example, if both isLangChanged
            // and isCodeSent are true, only updateLang is called. A null flag counts as false
            // because of the == true test.
            when {
                viewModel.isLangChanged.value == true -> viewModel.updateLang(viewModel.newLang.value)
                viewModel.isCodeSent.value == true -> viewModel.updatePhone(viewModel.newPhone.value)
                viewModel.isChangePassword.value == true -> viewModel.updatePassword(viewModel.newPassword.value)
                else -> viewModel.updateProfile()
            }
        }
        binding.changePassword.setOnClickListener {
            ProfileEditDialogFragment(
                resources.getString(R.string.dialog_password_question_title),
                resources.getString(R.string.dialog_password_question_body),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                { _, _ ->
                    viewModel.onChangePassword()
                }, null
            ).show(parentFragmentManager, PROFILE_EDIT_DIALOG_TAG)
        }

        binding.deleteAccount.setOnClickListener {
            // On Yes the account deletion starts at once and does not wait for Save.
            ProfileEditDialogFragment(
                resources.getString(R.string.dialog_delete_account_question_title),
                resources.getString(R.string.dialog_delete_account_question_body),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                { _, _ ->
                    viewModel.deleteAccount()
                }, null
            ).show(parentFragmentManager, PROFILE_EDIT_DIALOG_TAG)
        }

        // A null Editable becomes an empty string, so the view model always gets a non-null value.
        // The callback runs on every keystroke and also on programmatic setText.
        binding.editProfileEmail.editText?.doAfterTextChanged { editable ->
            val email = editable?.toString() ?: ""
            viewModel.onUpdateEmailData(email)
        }

        binding.editProfileName.editText?.doAfterTextChanged { editable ->
            val name = editable?.toString() ?: ""
            viewModel.onUpdateName(name)
        }

        binding.editProfileLastName.editText?.doAfterTextChanged { editable ->
            val lastName = editable?.toString() ?: ""
            viewModel.onUpdateLastName(lastName)
        }

        // Only the button that becomes checked reports, and uncheck events are ignored, so each
        // switch gives one call.
        binding.editProfileDark.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.onDarkThem()
        }
        binding.editProfileLight.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.onLightThem()
        }
        binding.editProfileMale.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.setNewSex(User.Sex.MALE)
        }
        binding.editProfileFemale.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.setNewSex(User.Sex.FEMALE)
        }

        // Spinner items are display names from lang_name, while the view model receives the
        // matching entry from lang_code.
        val adapterLang = DefaultSpinnerAdapter(binding.editProfileLang)
        binding.editProfileLang.setSpinnerAdapter(adapterLang)
        binding.editProfileLang.setIsFocusable(true)
        val langNames = resources.getStringArray(R.array.lang_name).toList()
        adapterLang.setItems(langNames)
        binding.editProfileLang
            .setOnSpinnerItemSelectedListener<String> { _, _, newIndex, _ ->
                // Language names and codes share the same index
                val langCodes = resources.getStringArray(R.array.lang_code)
                // If the index is outside lang_code, code is null and onLangSelected is not
                // called. For example, index 3 with three codes gives null.
                val code: String? =
                    if (newIndex in 0..langCodes.lastIndex) langCodes[newIndex] else null
                code?.let {
                    viewModel.onLangSelected(it)
                }
            }
        // Every touch is consumed by returning true, and a click is performed only on ACTION_UP,
        // so the spinner reacts on release.
        binding.editProfileLang.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) v.performClick()
            return@setOnTouchListener true
        }

        viewModel.currentProfileData.observe(viewLifecycleOwner) { user ->
            val sex = user?.sex
            // A null user, or a user with no sex, disables all three text fields.
            binding.editProfileEmail.isEnabled = sex != null
            binding.editProfileName.isEnabled = sex != null
            binding.editProfileLastName.isEnabled = sex != null
            binding.apply {
                // indexOf gives -1 when lang is null or is not in lang_code.
                editProfileLang.selectItemByIndex(
                    resources.getStringArray(R.array.lang_code).indexOf(user?.lang)
                )
                // setText fires the doAfterTextChanged listeners above, so each load also sends
                // these values to onUpdateEmailData, onUpdateName and onUpdateLastName.
                editProfileEmail.editText?.setText(user?.email)
                editProfileName.editText?.setText(user?.firstName)
                editProfileLastName.editText?.setText(user?.lastName)
                // The sex string is compared with the enum's toString. Changing isChecked here
                // fires the listeners above, so a load can call setNewSex.
                editProfileMale.isChecked = user?.sex == User.Sex.MALE.toString()
                editProfileFemale.isChecked = user?.sex == User.Sex.FEMALE.toString()
            }
        }
        // Theme and phone (tapping an empty one starts adding it).
        viewModel.currentProfileData.observe(viewLifecycleOwner, MainFragmentObserver(this))

        // An SMS code was sent to this phone: the entered text goes to sendCode through
        // PhoneVerificationAction. Cancel only dismisses the dialog. Failures arrive as
        // errorMessage.
        viewModel.phoneVerificationData.observe(viewLifecycleOwner) { phone ->
            if (!phone.isNullOrEmpty()) {
                // A new dialog is created for each non-empty value. Null and empty values show
                // nothing.
                ProfileEditVerifyCodeDialogFragment(
                    title = resources.getString(R.string.confirm_code_title),
                    phone = phone,
                    positiveAction = PhoneVerificationAction(this@ProfileEditFragment),
                    negativeAction = { dialog, _ ->
                        dialog.dismiss()
                    }
                ).show(parentFragmentManager, PROFILE_EDIT_DIALOG_TAG)
            }
        }

        // The code was accepted: the phone is confirmed.
        viewModel.codeVerificationData.observe(viewLifecycleOwner) { phone ->
            if (!phone.isNullOrEmpty()) {
                // Only a non-empty phone replaces the text in the phone field.
                binding.editProfilePhone.editText?.setText(phone)
            }
        }

        viewModel.openScreen.observe(viewLifecycleOwner) { destination ->
            if (destination != null) {
                // The event is acknowledged before navigating. A null destination is skipped, so
                // clearing openScreen does not navigate.
                viewModel.onScreenOpened()
                findNavController().navigate(destination)
            }
        }
        // The Save button's enabled state follows isChangingEnabled directly.
        viewModel.isChangingEnabled.observe(viewLifecycleOwner, binding.editProfileSave::setEnabled)
        // Progress is passed to the activity-scoped model instead of being drawn in this fragment.
        viewModel.showingProgress.observe(viewLifecycleOwner, mainViewModel::showProgress)
        // A theme or language change makes the caller recreate its screens (result 12).
        viewModel.isNeedRecreate.observe(viewLifecycleOwner, MainActivityLambda3(this))
        // Once everything is saved the screen closes.
        viewModel.isUpdatedSuccess.observe(viewLifecycleOwner, MainActivityLambda2(this))
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // The message is chosen in order: a ResourceErrorMsg shows its string resource,
                // any other error shows its message, and a null message falls back to
                // error_loading_data.
                Snackbar.make(
                    requireView(),
                    (error as? ResourceErrorMsg)?.let { getString(it.msgRes) }
                        ?: error.message ?: getString(R.string.error_loading_data),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Asks for a phone number; it gets an SMS code (see phoneVerificationData). Cancel drops the
     * pending change.
     */
    fun requestPhone() {
        // The phone argument is empty here, unlike the code dialog, which shows the number the
        // code was sent to.
        ProfileEditVerifyCodeDialogFragment(
            title = resources.getString(R.string.confirm_number_title),
            phone = "",
            positiveAction = ChangeNumberDialogAction(this),
            negativeAction = { dialog, _ ->
                viewModel.cancelChangePhone()
                dialog.dismiss()
            }
        ).show(parentFragmentManager, PROFILE_EDIT_DIALOG_TAG)
    }

    companion object {
        /**
         * One tag is shared by every dialog this fragment shows.
         */
        const val PROFILE_EDIT_DIALOG_TAG = "profile_edit_dialog"
    }
}
