/*
 * Lists payment methods from the activity-scoped PurchaseViewModel2 and reports the user's choice
 * back to it. The "other_methods" argument decides whether the list shows card methods or other
 * methods. Taps on a method or a saved card post a SelectedPaymentMethod, built with the current
 * deal price, to the view model's _selectedPaymentMethod. Deleting a card goes through a
 * confirmation dialog before deleteCard is called. Observers are attached in onViewCreated, and
 * the adapter is built once when the fragment is constructed.
 */
package ua.drabetor.app.v2.presentation.purchase

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import ua.drabetor.app.R
import ua.drabetor.app.databinding.FragmentPurchaseMethodsBinding
import ua.drabetor.app.model.CreditCard
import ua.drabetor.app.model.payment.PaymentMethod
import ua.drabetor.app.ui.ViewBindingFragment
import ua.drabetor.app.ui.activity.BaseActivityLambda2
import ua.drabetor.app.v2.presentation.purchase.cards.OnCardActionListener
import ua.drabetor.app.v2.presentation.purchase.model.SelectedPaymentMethod

class PurchaseMethodsFragment : ViewBindingFragment<FragmentPurchaseMethodsBinding>(), PurchasePagerFragment, OnCardActionListener {

    /**
     * activityViewModels gives every fragment of the same activity one shared instance, so a
     * selection posted here is seen by the other pages and the host.
     */
    val viewModel: PurchaseViewModel2 by activityViewModels()

    /**
     * The lambdas read viewModel only when a row is clicked, not while the field is being built.
     * If dealPrice has no value yet, let returns null and a null selection is posted.
     */
    val adapter = PurchaseMethodsAdapter(
        onClickPaymentMethod = { method: PaymentMethod ->
            viewModel._selectedPaymentMethod.postValue(
                viewModel.dealPrice.value?.let { dealPrice ->
                    SelectedPaymentMethod(method, dealPrice.priceToPay)
                }
            )
        },
        onCardActionListener = this
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPurchaseMethodsBinding {
        val view = inflater.inflate(R.layout.fragment_purchase_methods, container, false)
        return FragmentPurchaseMethodsBinding.bind(view)
    }

    /**
     * The price is the fixed -1f, not the deal price, so this path works even before dealPrice has
     * loaded.
     */
    override fun onAddCardClick(method: PaymentMethod) {
        val selectedMethod = SelectedPaymentMethod(
            paymentMethod = method,
            -1f,
        )
        viewModel._selectedPaymentMethod.postValue(selectedMethod)
    }

    /**
     * A null card clears the selection and redraws every row. Otherwise the card is posted with
     * the deal price, or null is posted if dealPrice is still empty.
     */
    override fun onCardClick(method: PaymentMethod, card: CreditCard?) {
        if (card == null) {
            viewModel._selectedPaymentMethod.postValue(null)
            adapter.notifyDataSetChanged()
        } else viewModel._selectedPaymentMethod.postValue(
            viewModel.dealPrice.value?.let { dealPrice ->
                SelectedPaymentMethod(
                    paymentMethod = method,
                    dealPrice.priceToPay,
                    card = card,
                )
            }
        )
    }

    /**
     * Only the positive button deletes; the negative button has no listener and just closes the
     * dialog.
     */
    override fun onDeleteCardClick(card: CreditCard) {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_remove_card_title)
            .setMessage(getString(R.string.dialog_remove_card_text, card.pan))
            .setNegativeButton(R.string.dialog_remove_card_decline, null)
            .setPositiveButton(R.string.dialog_remove_card_ok) { _, _ ->
                viewModel.deleteCard(card)
            }
            .create()
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment has no arguments bundle. A missing key reads as
        // false, so card methods are shown by default.
        val otherMethods = requireArguments().getBoolean("other_methods")
        if (!otherMethods)
            // These observers are bound to viewLifecycleOwner, so they stop with the view and a
            // recreated view does not stack up duplicates.
            viewModel.cardPaymentMethods.observe(viewLifecycleOwner, adapter::submitList)
        else
            viewModel.otherPaymentMethods.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.creditCards.observe(viewLifecycleOwner, BaseActivityLambda2(this))

        binding().rootView.layoutManager = LinearLayoutManager(requireContext())
        binding().rootView.adapter = adapter
    }

    /**
     * Resets the page the same way as a null card: the selection is cleared and all rows are
     * redrawn so none looks selected.
     */
    override fun updateSelectedMethod() {
        viewModel._selectedPaymentMethod.postValue(null)
        adapter.notifyDataSetChanged()
    }

    private fun binding(): FragmentPurchaseMethodsBinding = binding
}
