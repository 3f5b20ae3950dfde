/*
 * Shows the checkout's payment choices as a RecyclerView list of three row kinds: plain dividers,
 * group titles and selectable method rows. Lists come in through ListAdapter's submitList, where
 * the differ matches old and new rows; getItemViewType maps each item to a view type,
 * onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Method rows pass
 * taps, instalment count picks, phone edits and phone-check taps to the ItemChangeListener and
 * never change their own item, so what a row shows changes only when a new list is submitted.
 */
package ua.drabetor.app.feature.checkout.presentation.methods

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.drabetor.app.R
import ua.drabetor.app.common.isResourceValid
import ua.drabetor.app.common.setPrice
import ua.drabetor.app.common.setResourceOrEmpty
import ua.drabetor.app.common.setTextResOrEmpty
import ua.drabetor.app.databinding.ItemCheckoutSelectionMethodBinding
import ua.drabetor.app.databinding.ItemCheckoutSelectionMethodGroupTitleBinding
import ua.drabetor.app.feature.checkout.presentation.methods.model.PaymentMethodAdapterItem
import ua.drabetor.app.feature.checkout.presentation.model.PaymentMethodTypeUI

/**
 * The same listener instance goes to every PaymentMethodViewHolder and is also read directly by
 * the phone callbacks, so all row events reach one receiver.
 */
class CheckoutPaymentMethodsAdapter(private val listener: ItemChangeListener) :
    ListAdapter<PaymentMethodAdapterItem, RecyclerView.ViewHolder>(differ) {

    companion object {
        /**
         * These values are only used inside this adapter; -1 from getItemViewType is not among
         * them and falls into the divider branch of onCreateViewHolder.
         */
        private const val DIVIDER_TYPE = 0
        private const val METHOD_TYPE = 1
        private const val TITLE_TYPE = 2

        /**
         * Decides row identity by kind plus a key: any divider matches any divider, titles match
         * on titleRes and methods match on method.path. For example, if only isSelected changes on
         * a method with the same path, the row counts as the same item and is rebound in place
         * rather than removed and inserted.
         */
        private val differ = object : DiffUtil.ItemCallback<PaymentMethodAdapterItem>() {
            override fun areItemsTheSame(
                oldItem: PaymentMethodAdapterItem,
                newItem: PaymentMethodAdapterItem
            ): Boolean {
                return when (oldItem) {
                    is PaymentMethodAdapterItem.Divider -> {
                        newItem is PaymentMethodAdapterItem.Divider
                    }
                    is PaymentMethodAdapterItem.Title -> {
                        newItem is PaymentMethodAdapterItem.Title
                                && oldItem.titleRes == newItem.titleRes
                    }
                    is PaymentMethodAdapterItem.MethodAdapterItem -> {
                        newItem is PaymentMethodAdapterItem.MethodAdapterItem
                                && oldItem.method.path == newItem.method.path
                    }
                }
            }

            override fun areContentsTheSame(
                oldItem: PaymentMethodAdapterItem,
                newItem: PaymentMethodAdapterItem
            ): Boolean {
                // Content equality uses ==, so a rebind happens only when the item's equals
                // reports a difference.
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PaymentMethodAdapterItem.Divider -> DIVIDER_TYPE
            is PaymentMethodAdapterItem.MethodAdapterItem -> METHOD_TYPE
            is PaymentMethodAdapterItem.Title -> TITLE_TYPE
            null -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dividers need no binding, and the holder type checks keep a mismatched holder from being
        // bound with the wrong item kind.
        when (val item = getItem(position)) {
            is PaymentMethodAdapterItem.MethodAdapterItem -> {
                if (holder is PaymentMethodViewHolder) {
                    holder.bind(item)
                }
            }
            is PaymentMethodAdapterItem.Title -> {
                if (holder is TitleViewHolder) {
                    holder.bind(item)
                }
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            METHOD_TYPE -> {
                PaymentMethodViewHolder(
                    ItemCheckoutSelectionMethodBinding.bind(
                        LayoutInflater
                            .from(parent.context)
                            .inflate(R.layout.item_checkout_selection_method, parent, false)
                    ), listener
                )
            }
            TITLE_TYPE -> {
                TitleViewHolder(
                    ItemCheckoutSelectionMethodGroupTitleBinding.bind(
                        LayoutInflater
                            .from(parent.context)
                            .inflate(R.layout.item_checkout_selection_method_group_title, parent, false)
                    )
                )
            }
            else -> {
                generateDividerViewHolder(parent)
            }
        }
    }

    /**
     * Builds the divider in code instead of inflating a layout: a bare View with a fixed height,
     * coloured from the theme.
     */
    private fun generateDividerViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val view = View(group.context).apply {
            val color = TypedValue()
            // The attribute is resolved with reference resolution on, and its resourceId is then
            // read as a colour resource, so toolbarColor must point at a colour resource rather
            // than hold a raw colour value.
            context.theme.resolveAttribute(R.attr.toolbarColor, color, true)
            setBackgroundColor(ContextCompat.getColor(context, color.resourceId))

            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                group.context.resources.getDimensionPixelSize(R.dimen.checkout_payment_method_selection_divider_height)
            ).apply {
                val margin =
                    group.context.resources.getDimensionPixelSize(R.dimen.checkout_payment_method_selection_divider_margin_top)
                // Only the top margin is replaced; the left, right and bottom margins keep their
                // current values.
                setMargins(leftMargin, margin, rightMargin, bottomMargin)
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    inner class TitleViewHolder(
        private val binding: ItemCheckoutSelectionMethodGroupTitleBinding
    ) : RecyclerView.ViewHolder(binding.rootView) {
        /**
         * The subtitle text and icon are each shown only when their resource passes
         * isResourceValid, so a title can appear alone.
         */
        fun bind(item: PaymentMethodAdapterItem.Title) {
            binding.apply {
                title.setTextResOrEmpty(item.titleRes)
                subtitle.setTextResOrEmpty(item.subTitleRes)
                subtitle.isVisible = item.subTitleRes.isResourceValid()

                subtitleIcon.isVisible = item.subTitleIcon.isResourceValid()
                subtitleIcon.setResourceOrEmpty(item.subTitleIcon)
            }
        }
    }

    inner class PaymentMethodViewHolder(
        private val binding: ItemCheckoutSelectionMethodBinding,
        private val onItemChangeListener: ItemChangeListener
    ) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            // Taps are ignored while the holder has no adapter position, for example during a
            // removal animation, and only method rows are reported as selected.
            binding.rootView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(adapterPosition)
                if (item is PaymentMethodAdapterItem.MethodAdapterItem) {
                    onItemChangeListener.onItemSelected(item)
                }
            }

            binding.partCount.setOnSpinnerItemSelectedListener<String> { _, _, newIndex, newText ->
                getItem(adapterPosition)?.let { item ->
                    if (item is PaymentMethodAdapterItem.MethodAdapterItem) {
                        item.method.let { method ->
                            if(method.isPart){
                                // The spinner items are the partsCount values turned into strings,
                                // so the text normally parses, e.g. "6" gives 6; if it does not
                                // parse, the count is taken from partMonths at the chosen index.
                                onItemChangeListener.onPartsChanged(newText.toIntOrNull() ?: method.partMonths[newIndex])
                            }

                        }
                    }
                }
            }

            // Sends the current text of the phone field for checking, or an empty string when
            // there is no edit text, and only for methods that ask for a phone.
            binding.checkPhone.setOnClickListener {
                getItem(adapterPosition).let { item ->
                    if (item is PaymentMethodAdapterItem.MethodAdapterItem) {
                        if (item.method.shouldAskPhone) {
                            listener.onPhoneCheckClicked(
                                binding.phone.editText?.text?.toString() ?: ""
                            )
                        }
                    }
                }
            }
            // The watcher is added once per holder and stays through rebinds, so the setText call
            // in bind also fires onPhoneUpdated with the method's stored phone.
            binding.phone.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    getItem(adapterPosition).let { item ->
                        if (item is PaymentMethodAdapterItem.MethodAdapterItem) {
                            if (item.method.shouldAskPhone) {
                                listener.onPhoneUpdated(
                                    s?.toString() ?: ""
                                )
                            }
                        }
                    }
                }
            })
        }

        /**
         * Every view that differs between payment types is set on each bind, because holders are
         * reused and would otherwise keep state from the previous method.
         */
        fun bind(item: PaymentMethodAdapterItem.MethodAdapterItem) {
            binding.apply {
                item.let { adapterItem ->
                    val method = adapterItem.method
                    val isSelected = adapterItem.isSelected
                    val type = method.typeUI

                    binding.selection.isVisible = true
                    binding.selection.isChecked = isSelected

                    binding.title.setTextResOrEmpty(type.titleRes)

                    val endImage = type.endIconRes
                    // The end icon appears only when a resource is set (not -1) and the type is
                    // not the other type.
                    binding.endIcon.isVisible = endImage != -1 && !type.isOtherType
                    binding.endIcon.setResourceOrEmpty(endImage)

                    val titleIcon = type.titleIconRes
                    binding.titleIcon.isVisible = titleIcon != -1
                    binding.titleIcon.setResourceOrEmpty(titleIcon)

                    val subtitle = type.getSubtitleRes(binding.rootView.context)
                    binding.subtitle.isVisible = subtitle.isNotBlank()
                    binding.subtitle.text = subtitle

                    val isParts = type is PaymentMethodTypeUI.Parts
                    // The instalment details block opens only for a Parts type that is also
                    // selected; its fields are still filled when the row is not selected.
                    binding.additionalInfo.isVisible = isParts && adapterItem.isSelected
                    if (isParts) {
                        val partsType = type as PaymentMethodTypeUI.Parts
                        binding.amount.setPrice(partsType.dealPrice)

                        val parts = partsType.partsCount.map { it.toString() }
                        binding.partCount.setItems(parts)

                        // indexOf returns -1 when selectedPartsCount is not in partsCount; with
                        // partsCount [3, 6, 10] and a selected count of 6, the index is 1.
                        val selectedIndex = partsType.partsCount.indexOf(partsType.selectedPartsCount)
                        binding.partCount.getSpinnerAdapter<String>().notifyItemSelected(selectedIndex)

                        binding.firstPart.setPrice(partsType.partsPrice)
                        binding.partPrice.setPrice(partsType.partsPrice)

                        binding.warningDescription.setText(partsType.partsWarningRes)
                    }

                    if (method.shouldAskPhone) {
                        binding.phone.editText?.setText(method.phone)
                        // Moves the cursor to the end of the restored number; a null phone gives
                        // position 0.
                        binding.phone.editText?.setSelection(method.phone?.length ?: 0)

                        binding.phone.error = method.phoneError?.message
                        // The phone input, its title and the check button appear only on the
                        // selected row, while the error text is set either way.
                        binding.phone.isVisible = adapterItem.isSelected
                        binding.phoneTitle.isVisible = adapterItem.isSelected

                        binding.checkPhone.isVisible = adapterItem.isSelected

                        // The check button stays disabled once the phone has been checked, and the
                        // helper text then shows the success message.
                        binding.checkPhone.isEnabled = !method.phoneChecked

                        if (method.phoneChecked) {
                            binding.phone.helperText =
                                binding.rootView.resources.getString(R.string.checkout_settings_phone_validation_was_ok)
                        } else {
                            binding.phone.helperText = null
                        }
                    } else {
                        // Methods that do not ask for a phone hide every phone view and clear any
                        // error left by a reused holder.
                        binding.phone.isVisible = false
                        binding.checkPhone.isVisible = false
                        binding.phone.error = null
                        binding.phoneTitle.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Receives user actions from the method rows; the adapter changes no state itself.
     */
    interface ItemChangeListener {
        fun onItemSelected(item: PaymentMethodAdapterItem.MethodAdapterItem)

        /**
         * Receives the chosen number of instalments, sent only for methods with isPart set.
         */
        fun onPartsChanged(intValue: Int)

        fun onPhoneCheckClicked(phone: String)

        /**
         * Called on every text change in the phone field, including the text that bind restores,
         * for methods that ask for a phone.
         */
        fun onPhoneUpdated(phone: String)
    }
}
