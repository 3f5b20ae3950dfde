/*
 * Runs the booking form screen. Text fields, counters, date pickers and child-age spinners push
 * edits into ReservationViewModel, and LiveData observers write the model's values back into the
 * views. onViewCreated wires the input listeners first, then the observers, and last asks the
 * model to load the profile, whose values then fill the contact fields. Date picks and spinner
 * choices go through separate callback classes that post into the model's mutable LiveData. Book
 * submits with the deal id from the navigation arguments, and the result either navigates to the
 * success screen or shows a failure dialog.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.skydoves.powerspinner.PowerSpinnerView
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.FragmentReservationBinding
import ua.drabetor.app.ui.ViewBindingFragment
import ua.drabetor.app.ui.showOkDialog

class ReservationFragment: ViewBindingFragment<FragmentReservationBinding>() {

    private val args by navArgs<ReservationFragmentArgs>()
    // Built by the Kodein view model factory of the host activity (the model needs repositories).
    val viewModel by viewModels<ReservationViewModel> {
        (requireActivity() as KodeinAware).direct.instance<ViewModelProvider.Factory>()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?  ): FragmentReservationBinding {
        return FragmentReservationBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each keystroke sends the full field text to the model; a null Editable becomes an empty
        // string.
        binding.profileName.editText?.let { editText ->
            editText.doAfterTextChanged { s ->
                viewModel.updateProfileName(s?.toString() ?: "")
            }
        }

        binding.profilePhone.editText?.let { editText ->
            editText.doAfterTextChanged { s ->
                viewModel.updateProfilePhone(s?.toString() ?: "")
            }
        }

        binding.profileEmail.editText?.let { editText ->
            editText.doAfterTextChanged { s ->
                viewModel.updateProfileEmail(s?.toString() ?: "")
            }
        }

        binding.adultCountMinus.setOnClickListener { viewModel.decreaseAdultCount() }
        binding.adultCountPlus.setOnClickListener { viewModel.increaseAdultCount() }

        binding.roomCountMinus.setOnClickListener { viewModel.decreaseRoomCount() }
        binding.roomCountPlus.setOnClickListener { viewModel.increaseRoomCount() }

        binding.childCountMinus.setOnClickListener { viewModel.decreaseChildCount() }
        binding.childCountPlus.setOnClickListener { viewModel.increaseChildCount() }

        binding.comment.editText?.let { editText ->
            editText.doAfterTextChanged { s ->
                viewModel.updateComment(s?.toString() ?: "")
            }
        }

        binding.checkin.editText?.setOnClickListener {
            selectDate(
                titleResId = R.string.select_checkin_date,
                selection = viewModel.checkinDate.value,
                from = MaterialDatePicker.todayInUtcMilliseconds(),
                result = SelectCheckinDateCallback(this)
            )
        }

        // Days before the checkin date are greyed out, but checkin day itself stays selectable;
        // SelectCheckoutDateCallback then drops a checkout that is not strictly after checkin.
        // With no checkin set, the current time is used instead.
        binding.checkout.editText?.setOnClickListener {
            selectDate(
                titleResId = R.string.select_checkout_date,
                selection = viewModel.checkoutDate.value,
                from = viewModel.checkinDate.value ?: System.currentTimeMillis(),
                result = SelectCheckoutDateCallback(this)
            )
        }

        binding.book.setOnClickListener { viewModel.book(args.dealId) }
        // Touching empty space on the form hides the keyboard without consuming the touch.
        binding.root.setOnTouchListener(HideKeyboardOnTouchListener(this))

        viewModel.adultsCount.observe(viewLifecycleOwner) { count ->
            binding.adultCount.text = "$count"
        }

        viewModel.childCount.observe(viewLifecycleOwner) { count ->
            binding.childCount.text = "$count"
        }

        viewModel.roomCount.observe(viewLifecycleOwner) { count ->
            binding.roomCount.text = "$count"
        }

        viewModel.checkoutDateFormatted.observe(viewLifecycleOwner) { date ->
            setInputData(binding.checkout.editText, date)
        }

        viewModel.checkinDateFormatted.observe(viewLifecycleOwner) { date ->
            setInputData(binding.checkin.editText, date)
        }

        // The background is swapped together with the enabled state, so a disabled button also
        // looks inactive.
        viewModel.isValidData.observe(viewLifecycleOwner) { isValid ->
            binding.book.isEnabled = isValid
            binding.book.setBackgroundResource(
                if (isValid) {
                    R.drawable.search_btn_bg
                } else {
                    R.drawable.inactive_btn_bg
                }
            )
        }

        // The current child count decides how many spinners exist, and a missing count is treated
        // as zero.
        viewModel.childrenAges.observe(viewLifecycleOwner) { ages ->
            val count = viewModel.childCount.value ?: 0
            updateChildrenAges(count, ages)
        }

        viewModel.showingProgress.observe(viewLifecycleOwner) { showing ->
            binding.progressBar.isVisible = showing
        }

        viewModel.bookingSuccess.observe(viewLifecycleOwner) { success ->
            if (success) {
                // Only a successful booking leaves this screen, for the status screen.
                findNavController().navigate(R.id.navigate_to_success)
            } else {
                // Any false result, not only a failed request, shows the failure dialog and keeps
                // the user on the form.
                showOkDialog(requireContext(), null, R.string.booking_failed_message, null)
            }
        }

        viewModel.profileEmail.observe(viewLifecycleOwner) { email ->
            setInputData(binding.profileEmail.editText, email)
        }

        viewModel.profileName.observe(viewLifecycleOwner) { name ->
            setInputData(binding.profileName.editText, name)
        }

        viewModel.profilePhone.observe(viewLifecycleOwner) { phone ->
            setInputData(binding.profilePhone.editText, phone)
        }

        // Runs after the observers are attached, so the loaded profile values reach the inputs
        // through setInputData.
        viewModel.loadProfile()
    }

    /**
     * Rebuilds the spinner row from the child count and the stored age positions. A count of 0
     * hides the title and clears the row.
     */
    private fun updateChildrenAges(count: Int, ages: List<Int>) {
        val childAgeChange = optionsWithDefault(
            optionsRes = R.array.children_ages,
            defaultValueRes = R.string.default_year_text
        )

        binding.childTitle.isVisible = count > 0

        if (count == 0) {
            binding.child.removeAllViews()
            return
        }

        // Spinners are rebuilt only when their number differs from the child count; later age
        // updates leave the existing spinners and their selections as they are.
        if (binding.child.childCount == count) {
            return
        }
        // For example, if the count goes from 2 to 3, both old spinners are removed and three new
        // ones are built with their saved positions.
        binding.child.removeAllViews()

        // optionsWithDefault returns one list per child, so one spinner is built for each child.
        childAgeChange.forEachIndexed { id, titles ->
            val powerSpinner: PowerSpinnerView =
                inflateChildCountView<PowerSpinnerView>(R.layout.power_spinner_view)

            powerSpinner.id = id
            powerSpinner.setItems(titles)
            // The ages list holds spinner positions, not years. A child with no stored value
            // starts at position 0, the default entry.
            powerSpinner.selectItemByIndex(ages.getOrElse(id) { 0 })
            // Each spinner writes back only its own slot in the ages list.
            powerSpinner.setOnSpinnerItemSelectedListener(ChildAgeSelectedListener(fragment = this, index = id))
            binding.child.addView(powerSpinner)
        }
    }

    fun selectDate(
        @StringRes titleResId: Int,
        selection: Long?,
        from: Long?,
        result: (Long) -> Unit
    ) {
        // DateValidatorPointForward disables every day before the from time; a null from falls
        // back to today in UTC.
        val calendarConstraints = CalendarConstraints.Builder()
            .setValidator(
                DateValidatorPointForward.from(from ?: MaterialDatePicker.todayInUtcMilliseconds())
            )
            .build()

        val picker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText(titleResId)
                .setCalendarConstraints(calendarConstraints)
                .setSelection(selection ?: MaterialDatePicker.todayInUtcMilliseconds())
                .setTheme(R.style.MaterialDatePicker_Theme)
                .build()

        // The listener is added after show, but it only fires on the positive button, so no pick
        // is missed. The Long passed to result is the chosen day in UTC milliseconds.
        picker.show(childFragmentManager, null)
        picker.addOnPositiveButtonClickListener(result)
    }

    /**
     * Skips setText when the field already shows the value. Without this, echoing the model's
     * value would re-trigger doAfterTextChanged, which feeds the model again, and each write would
     * reset the cursor.
     */
    fun setInputData(editText: EditText?, data: String) {
        val text = editText?.text?.toString() ?: ""
        val hasEntered = text != data
        if (hasEntered) {
            editText?.setText(data)
        }
    }

    /**
     * One options list per child: the "under 1 year" entry first, then the ages.
     */
    private fun optionsWithDefault(optionsRes: Int, defaultValueRes: Int): List<List<String>> {
        // For example, an array of ten ages gives eleven options, with the default string at index
        // 0.
        val options = listOf(getString(defaultValueRes)) + resources.getStringArray(optionsRes)
        // Every child shares the same options list, and a null child count yields no lists.
        return List(viewModel.childCount.value ?: 0) { options }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> inflateChildCountView(layoutRes: Int): T =
        layoutInflater.inflate(layoutRes, binding.child, false) as T
}
