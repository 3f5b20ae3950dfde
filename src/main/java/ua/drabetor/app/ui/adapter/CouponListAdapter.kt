/*
 * Binds coupons from the base adapter's items list to CouponViewHolder rows inflated from
 * LayoutCouponBinding, and hands each holder the shared Glide RequestManager and the Activity.
 * Each bind also gives the holder an onRestore callback that takes the coupon out of the list,
 * notifies the removal and then calls the optional onItemRemoved.
 */
package ua.drabetor.app.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestManager

import ua.drabetor.app.databinding.LayoutCouponBinding
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.ui.adapter.viewholder.CouponViewHolder

class CouponListAdapter(
    context: Context,
    private val onItemRemoved: (() -> Unit)?,
    private val requestManager: RequestManager,
    private val activity: Activity
) : BaseListAdapter<Coupon, CouponViewHolder>(context, requestManager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CouponViewHolder(
            LayoutCouponBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ),
            requestManager,
            activity
        )

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.setup(items[position], requestManager)
        // The callback looks the coupon up with indexOf when it fires rather than using position,
        // because removals before it shift the row's index.
        holder.apply {
            // Drops the restored coupon from the list
            onRestore =
                { coupon: Coupon ->
                    val position = items.indexOf(coupon)
                    items.removeAt(position)
                    notifyItemRemoved(position)
                    onItemRemoved?.invoke()
                }

        }
    }
}
