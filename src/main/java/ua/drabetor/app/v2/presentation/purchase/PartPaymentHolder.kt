/*
 * View holder for a split payment row. calculateParts divides the deal price into equal parts and
 * writes the same price text into firstPart and partPrice. When the row is enabled it passes a
 * SelectedPaymentMethod to onUpdateSelectedItem; otherwise it passes null to clear the selection.
 */
package ua.drabetor.app.v2.presentation.purchase

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemPartPaymentBinding
import ua.drabetor.app.model.payment.PaymentMethod
import ua.drabetor.app.v2.presentation.purchase.model.SelectedPaymentMethod

class PartPaymentHolder(
    val binding: ItemPartPaymentBinding,
    private val onUpdateSelectedItem: (SelectedPaymentMethod?) -> Unit
) : RecyclerView.ViewHolder(binding.rootView) {

    fun calculateParts(method: PaymentMethod, dealPrice: Float, parts: Int?, isEnable: Boolean) {
        // A null count, such as a non-numeric entry passed on by PartPaymentUpdate, leaves the
        // views and the selection untouched.
        if (parts == null) return
        // Example: a price of 900 in 3 parts gives 300 per part.
        val part = dealPrice / parts
        val partStr = getPriceText(part)
        with(binding) {
            firstPart.text = partStr
            partPrice.text = partStr
        }
        if (isEnable) {
            onUpdateSelectedItem(
                SelectedPaymentMethod(
                    method,
                    part,
                    parts
                )
            )
        } else {
            onUpdateSelectedItem(null)
        }
    }

    /**
     * Walks the whole view tree depth first, so the children of nested groups are switched too. vg
     * itself is left as it is.
     */
    fun disableEnableControls(enable: Boolean, vg: ViewGroup) {
        (0 until vg.childCount).forEach {
            val child: View = vg.getChildAt(it)
            child.isEnabled = enable
            if (child is ViewGroup) {
                disableEnableControls(enable, child)
            }
        }
    }

    fun getPriceText(part: Float): CharSequence {
        return itemView.resources.getString(
            R.string.label_price_template,
            part
        )
    }
}
