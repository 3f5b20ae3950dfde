/*
 * Collects a feedback message (name, email, category and comment) and sends it through the view
 * model. On creation it requests the user profile, whose result prefills the name and email
 * fields, and it opens the category picker straight away. The send menu action checks all four
 * inputs, marks each failing field, and only when every check passes shows the progress view and
 * posts the feedback. The post result either closes the screen with a toast or brings the form
 * back. selectedCategoryPosition is the state shared by the picker dialog, the category check and
 * the id lookup.
 */
package ua.drabetor.app.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.reactivex.rxkotlin.addTo
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityFeedbackBinding
import ua.drabetor.app.setVisibility
import ua.drabetor.app.toast
import ua.drabetor.app.ui.viewmodel.FeedbackViewModel

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    /**
     * Built on first access, using the factory that Kodein supplies for ViewModelProvider.Factory.
     */
    override val viewModel: FeedbackViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(FeedbackViewModel::class.java)
    }

    /**
     * -1 means nothing is picked yet. It is passed to the dialog as the checked item, so no row is
     * checked, and the send action rejects it.
     */
    private var selectedCategoryPosition: Int = -1

    companion object {
        /**
         * Holds string resource ids, resolved with getString when the dialog is built.
         */
        val CATEGORY_NAMES = intArrayOf(
            R.string.label_feedback_category_0,
            R.string.label_feedback_category_1,
            R.string.label_feedback_category_2,
            R.string.label_feedback_category_4
        ).toTypedArray()

        // Indexed by the same position as CATEGORY_NAMES
        val CATEGORY_ID_STRINGS = FeedbackReason.values()
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityFeedbackBinding.inflate(inflater)

    override fun initObservers() {
        super.initObservers()
        viewModel.profileLiveData.observe(this) {
            // Name and email are disabled while the profile request is in progress.
            setProfileLoading(it.status.isInProgress())
            if (it is RequestLiveData.Event.Success && it.data != null) {
                // Text that already ends with the loaded value (restored after recreation) is left
                // as it is.
                val name = listOfNotNull(it.data.firstName, it.data.lastName).joinToString(separator = " ")
                if (!binding.editName.editText!!.editableText.endsWith(name)) {
                    binding.editName.editText!!.editableText.append(name)
                }
                val email = it.data.email ?: ""
                if (!binding.editEmail.editText!!.editableText.endsWith(email)) {
                    binding.editEmail.editText!!.editableText.append(email)
                }
            }
        }
        // A success closes the screen without calling setLoading(false). Any other finished state
        // shows the event's message, or an empty toast when it has none, and restores the form.
        viewModel.postFeedbackLiveData.observe(this) {
            when {
                it.status.isInProgress() -> {
                    setLoading(true)
                }
                it is RequestLiveData.Event.Success -> {
                    toast(R.string.message_message_sent)
                    finish()
                }
                else -> {
                    toast(it.getMessageOrNull(this).orEmpty())
                    setLoading(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarActionbar.root)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_feedback)
        // The subscription is added to compositeDisposable so that it is disposed together with
        // the activity's other requests.
        viewModel.getUser().addTo(compositeDisposable)
        showCategoryDialog()
        binding.buttonCategorySelection.setOnClickListener { showCategoryDialog() }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_feedback, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_send -> {
                val emailString = binding.editEmail.editText?.text.toString()
                // An empty email gets its own message rather than the invalid-format one.
                val isEmailOk = when {
                    emailString.isEmpty() -> {
                        binding.editEmail.error = getString(R.string.error_enter_email)
                        false
                    }
                    android.util.Patterns.EMAIL_ADDRESS.matcher(emailString).matches() -> {
                        binding.editEmail.error = null
                        true
                    }
                    else -> {
                        binding.editEmail.error = getString(R.string.error_invalid_email)
                        false
                    }
                }
                val nameString = binding.editName.editText?.text.toString()
                val isNameOk = if (nameString.isEmpty()) {
                    binding.editName.error = getString(R.string.error_enter_name)
                    false
                } else {
                    binding.editName.error = null
                    true
                }
                // Each check is stored separately and then combined, so every invalid field shows
                // its error at once rather than only the first one.
                val isCategoryOk = if (selectedCategoryPosition == -1) {
                    binding.editCategory.error = getString(R.string.error_select_category)
                    false
                } else {
                    binding.editCategory.error = null
                    true
                }
                // Only the comment is trimmed, so a comment made only of whitespace is rejected.
                // The name and email are sent untrimmed.
                val commentString = binding.editText.editText?.text.toString().trim()
                val isCommentOk = if (commentString.isEmpty()) {
                    binding.editText.error = getString(R.string.error_leave_comment)
                    false
                } else {
                    binding.editText.error = null
                    true
                }

                if (isEmailOk && isNameOk && isCategoryOk && isCommentOk) {
                    setLoading(true)
                    viewModel.postFeedback(
                        name = nameString,
                        email = emailString,
                        categoryId = CATEGORY_ID_STRINGS[selectedCategoryPosition].value,
                        text = commentString
                    ).addTo(compositeDisposable)
                }
            }
        }
        // The result of super is ignored, and every item is reported as handled.
        super.onOptionsItemSelected(item)
        return true
    }

    private fun setProfileLoading(value: Boolean) {
        with(binding) {
            editName.isEnabled = !value
            editEmail.isEnabled = !value
        }
    }

    private fun setLoading(value: Boolean) {
        // The form and the progress view are swapped, so exactly one of them is visible.
        binding.containerEdit.setVisibility(!value)
        binding.progress.setVisibility(value)
    }

    fun showCategoryDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.title_select_category)
            .setSingleChoiceItems(
                CATEGORY_NAMES.map { getString(it) }.toTypedArray(), selectedCategoryPosition
            ) { dialog, which ->
                selectedCategoryPosition = which
                // The choice is stored before the dialog closes, and the field then shows the
                // chosen label. For example, tapping row 1 stores 1 and shows
                // label_feedback_category_1.
                dialog?.dismiss()
                binding.editCategory.editText?.setText(getString(CATEGORY_NAMES[selectedCategoryPosition]))
            }
            .show()
    }
}
