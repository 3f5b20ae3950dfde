/*
 * Holds one card row's binding together with the remove and select callbacks, and sets the row's
 * trailing icon from the display mode and the selection state. The adapter calls updateCardState
 * on every full bind and again on selection-only rebinds, so the icon and its visibility follow
 * the current selection without rebinding the text.
 */
package ua.drabetor.app.v2.presentation.purchase.cards

import android.widget.ImageView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewCityItemBinding
import ua.drabetor.app.model.CreditCard

class CreditCardViewHolder(
    val binding: ViewCityItemBinding,
    val onCardRemoved: (item: CreditCard) -> Unit,
    val onCardSelected: (item: CreditCard, adapterPosition: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun updateCardState(mode: CreditCardsShowMode, isSelected: Boolean) {
        val showDivider: Boolean
        // -1 means no icon was chosen; only the else branch (Use mode, not selected) leaves it,
        // and that row's icon view is then hidden.
        var resDrawableToShow = -1
        when {
            mode == CreditCardsShowMode.Use && isSelected -> {
                showDivider = true
                resDrawableToShow = R.drawable.ic_privat_part_check
            }

            mode == CreditCardsShowMode.Edit -> {
                showDivider = true
                resDrawableToShow = R.drawable.ic_delete_blue
            }

            else -> {
                showDivider = false
            }
        }
        // When no icon is chosen, the image is left as it was, because the view is hidden anyway.
        if (resDrawableToShow != -1) {
            (binding.divider as ImageView).setImageResource(resDrawableToShow)
        }
        (binding.divider as View).visibility = if (!showDivider) View.GONE else View.VISIBLE
    }
}
