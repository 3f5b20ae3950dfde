/*
 * Renders the checkout promocode section from a stream of PromocodeState values and reports user
 * actions back as CheckoutSettingsViewEvent values. init wires the click and text listeners, then
 * collects the state flow while the lifecycle owner is at least started. Each emitted state passes
 * through handlePromocodeState to one show method, which restyles the same views. The listeners
 * never change the views' state themselves; they only send events, and whatever feeds the flow
 * decides the next state to draw.
 */
package ua.drabetor.app.feature.checkout.presentation.settings.uihandler

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionManager

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ua.drabetor.app.R
import ua.drabetor.app.common.hideKeyboardFrom
import ua.drabetor.app.common.setPrice
import ua.drabetor.app.databinding.LayoutCheckoutSettingsPromocodeSectionBinding
import ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsViewEvent
import ua.drabetor.app.feature.checkout.presentation.settings.PromocodeState

internal object PromocodeViewStateUIHandler {

    /**
     * Call once per binding. addTextChangedListener adds another watcher on every call, so a
     * second call would send OnPromocodeChanged twice per edit and start a second collector.
     */
    fun init(
        lifecycleOwner: LifecycleOwner,
        promocodeStateFlow: StateFlow<PromocodeState>,
        binding: LayoutCheckoutSettingsPromocodeSectionBinding,
        eventListener: (CheckoutSettingsViewEvent) -> Unit,
        context: Context,
    ) {
        initPromocodeSection(binding, eventListener)

        // Handle promocode state
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the owner drops below STARTED and restarts
            // it on return. A StateFlow hands its current value to the new collector, so the
            // section is redrawn after returning to the screen.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                promocodeStateFlow.collect { promocodeState ->
                    handlePromocodeState(
                        binding = binding,
                        promocodeState = promocodeState,
                        context = context,
                    )
                }
            }
        }
    }

    private fun initPromocodeSection(
        binding: LayoutCheckoutSettingsPromocodeSectionBinding,
        eventListener: (CheckoutSettingsViewEvent) -> Unit,
    ) {
        binding.hasPromocode.setOnClickListener {
            eventListener(CheckoutSettingsViewEvent.OnEnablePromocodeClicked)
        }

        // The same button is labelled apply or delete depending on the state, but it always sends
        // OnApplyPromocodeClicked. The receiver must tell the two cases apart from its own current
        // state.
        binding.apply.setOnClickListener {
            eventListener(CheckoutSettingsViewEvent.OnApplyPromocodeClicked)
            binding.input.hideKeyboardFrom()
        }

        binding.input.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This also fires on programmatic setText in the show methods, so drawing a state
                // echoes its code back as an event. A null Editable is sent as an empty string.
                eventListener(CheckoutSettingsViewEvent.OnPromocodeChanged(s?.toString() ?: ""))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun handlePromocodeState(
        binding: LayoutCheckoutSettingsPromocodeSectionBinding,
        promocodeState: PromocodeState,
        context: Context,
    ) {
        // A null transition means the default one, which animates the visibility and size changes
        // made below on the root.
        TransitionManager.beginDelayedTransition(binding.rootView, null)
        // Disabled hides only the root and leaves the children as they were. The next visible
        // state's show method sets them again.
        when (promocodeState) {
            is PromocodeState.Input -> showInputPromocodeState(binding, promocodeState.code, context)
            is PromocodeState.Applied -> showAppliedState(binding, promocodeState, context)
            is PromocodeState.Error -> showErrorPromocode(binding, promocodeState.msg, context)
            is PromocodeState.Disabled -> binding.rootView.visibility = View.GONE
            is PromocodeState.Enabled -> showEnabledPromocodeState(binding)
        }
    }

    private fun showInputPromocodeState(
        binding: LayoutCheckoutSettingsPromocodeSectionBinding,
        newCode: String,
        context: Context,
    ) {
        binding.rootView.visibility = View.VISIBLE
        binding.inputGroup.visibility = View.VISIBLE
        binding.hasPromocode.visibility = View.GONE

        // setText moves the cursor to the start. The next line puts it back at the end, so for
        // "SALE10" the cursor goes to 6.
        binding.input.editText?.setText(newCode)
        binding.input.editText?.setSelection(newCode.length)

        binding.input.error = null

        binding.valueTitle.text = null
        binding.valueTitle.visibility = View.GONE

        binding.value.visibility = View.GONE
        binding.value.text = null

        binding.apply.setText(R.string.checkout_settings_promocode_apply)
        // A blank code, whether empty or spaces only, disables the button.
        binding.apply.isEnabled = newCode.isNotBlank()
        binding.apply.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.selector_button_background_primary_blue)
        binding.apply.setTextColor(
            ContextCompat.getColorStateList(context, R.color.selector_button_text_color_primary_blue)
        )
        // Stroke width, colours and text are reset here because the Error and Applied states
        // restyle this button as an outlined delete button.
        binding.apply.strokeWidth = 0
        binding.apply.strokeColor =
            ContextCompat.getColorStateList(context, R.color.selector_button_text_color_primary_blue)
    }

    private fun showErrorPromocode(
        binding: LayoutCheckoutSettingsPromocodeSectionBinding,
        errorMessage: String,
        context: Context,
    ) {
        binding.rootView.visibility = View.VISIBLE
        binding.inputGroup.visibility = View.VISIBLE
        binding.hasPromocode.visibility = View.GONE

        // Any non-null error switches the input to its error look. The readable message is shown
        // in valueTitle instead, in red.
        binding.input.error = " "

        binding.valueTitle.text = errorMessage
        binding.valueTitle.setTextColor(ContextCompat.getColor(context, R.color.red_error))
        binding.valueTitle.visibility = View.VISIBLE

        binding.value.visibility = View.GONE
        binding.value.text = null

        binding.apply.setText(R.string.checkout_settings_promocode_delete)
        binding.apply.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.selector_button_background_secondary_blue)
        binding.apply.setTextColor(
            ContextCompat.getColorStateList(context, R.color.selector_button_text_color_secondary_blue)
        )
        binding.apply.strokeWidth =
            binding.rootView.resources.getDimensionPixelSize(R.dimen.checkout_settings_promocode_delete_width)
        binding.apply.strokeColor =
            ContextCompat.getColorStateList(context, R.color.selector_button_text_color_secondary_blue)
    }

    private fun showAppliedState(
        binding: LayoutCheckoutSettingsPromocodeSectionBinding,
        promocodeState: PromocodeState.Applied,
        context: Context,
    ) {
        binding.rootView.visibility = View.VISIBLE
        binding.inputGroup.visibility = View.VISIBLE
        binding.hasPromocode.visibility = View.GONE

        // The code is only filled in when the field is empty, so text the user typed is not
        // replaced and no extra change event is sent.
        if (binding.input.editText?.text?.isEmpty() == true) {
            binding.input.editText?.setText(promocodeState.code)
        }

        binding.valueTitle.setText(R.string.checkout_settings_promocode_discount_title)
        binding.valueTitle.setTextColor(ContextCompat.getColor(context, R.color.green_approve))
        binding.valueTitle.visibility = View.VISIBLE

        // The discount is passed negated, so a discount of 50 goes to setPrice as -50.
        binding.value.setPrice(-promocodeState.discount)
        binding.value.visibility = View.VISIBLE

        binding.apply.setText(R.string.checkout_settings_promocode_delete)
        binding.apply.isEnabled = true
        binding.apply.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.selector_button_background_secondary_blue)
        binding.apply.setTextColor(
            ContextCompat.getColorStateList(context, R.color.selector_button_text_color_secondary_blue)
        )
        binding.apply.strokeWidth =
            binding.rootView.resources.getDimensionPixelSize(R.dimen.checkout_settings_promocode_delete_width)
        binding.apply.strokeColor =
            ContextCompat.getColorStateList(context, R.color.selector_button_text_color_secondary_blue)
    }

    private fun showEnabledPromocodeState(
        binding: LayoutCheckoutSettingsPromocodeSectionBinding,
    ) {
        binding.rootView.visibility = View.VISIBLE
        // Only the toggle is shown. The input text and value views keep whatever an earlier state
        // put in them.
        binding.inputGroup.visibility = View.GONE
        binding.hasPromocode.visibility = View.VISIBLE
    }
}
