/*
 * Fills an ItemCommentBinding card from an Order: the payment transaction id, a payment-code
 * label, the first ordered coupon's deal title, picture and discount, and a click listener built
 * from this holder and the order. The base class receives binding.imgDislike cast to CardView.
 */
package ua.drabetor.app.ui.adapter.viewholder

import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import com.bumptech.glide.RequestManager

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ItemCommentBinding
import ua.drabetor.app.model.order.Order
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.views.CouponCompanyClickListener

class OrderViewHolder(val binding: ItemCommentBinding, requestManager: RequestManager) :
    BaseViewHolder<Order>(binding.imgDislike as CardView, requestManager) {
    override fun setup(item: Order, requestManager: RequestManager) {
        val order = item
        with(binding){
            // A null transaction or id shows the text "null", because toString is called on the
            // nullable value.
            txtAnswer.text = order.paymentTransaction?.id.toString()
            txtAnswerAuthor.text = itemView.context.getString(R.string.label_payment_code)

            // Only the first coupon is shown, and with no coupons these fields are not set on this
            // bind.
            if (order.orderedCoupons.isNotEmpty()) {
                txtAnswerDislike.text = order.orderedCoupons[0].deal?.title
                requestManager.load(order.orderedCoupons[0].deal?.picture?.getPath())
                    .into(imgAnswerDislike)
                (binding.txtDislike as RelativeLayout).setVisibility(order.orderedCoupons[0].deal?.let {
                        !(it.discountPercentage == 0)
                    }?: true)
                txtAnswerLike.text = String.format(
                    itemView.context.getString(R.string.label_discount_template),
                    order.orderedCoupons[0].deal?.discountPercentage
                )
            }

            (imgLike as CardView).setOnClickListener(CouponCompanyClickListener(this@OrderViewHolder, order))
        }

    }
}
