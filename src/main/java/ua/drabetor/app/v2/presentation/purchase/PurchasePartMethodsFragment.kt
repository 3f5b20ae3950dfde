/*
 * Shows part-payment methods in a RecyclerView and writes the user's choice into a view model
 * scoped to the activity, so other pages that use it share the same selection. Once the view
 * exists, the fragment observes deal price and part-payment methods through observers that receive
 * this fragment. Auto-selection runs on resume and when the pager calls updateSelectedMethod, but
 * only while the adapter reports it is enabled.
 */
package ua.drabetor.app.v2.presentation.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ua.drabetor.app.databinding.FragmentPurchaseCreditBinding
import ua.drabetor.app.ui.activity.DealPriceObserver
import ua.drabetor.app.ui.activity.PartPaymentMethodsObserver
import ua.drabetor.app.v2.presentation.purchase.model.SelectedPaymentMethod

@AndroidEntryPoint
class PurchasePartMethodsFragment :
    Hilt_PurchasePartMethodsFragment<FragmentPurchaseCreditBinding>(),
    PurchasePagerFragment {
    val viewModel: PurchaseViewModel2 by activityViewModels()
    /**
     * postValue lets the adapter callback run off the main thread; a null method is posted as is.
     */
    val adapter = PurchasePartMethodsAdapter { method: SelectedPaymentMethod? ->
        viewModel._selectedPaymentMethod.postValue(method)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPurchaseCreditBinding =
        FragmentPurchaseCreditBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner detaches observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.dealPrice.observe(viewLifecycleOwner, DealPriceObserver(this))
        viewModel.partPaymentMethods.observe(
            viewLifecycleOwner,
            PartPaymentMethodsObserver(this)
        )
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    override fun updateSelectedMethod() {
        if (adapter.isEnable) {
            adapter.autoSelectItem()
        }
    }

    override fun onResume() {
        super.onResume()
        if (adapter.isEnable) {
            adapter.autoSelectItem()
        }
    }
}
