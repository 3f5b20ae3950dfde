/*
 * Binds one Coupon to a list row. It grays out archived coupons and fills in the used switch,
 * code, end date, title, product image and discount badge, then attaches the click listeners. The
 * repository, analytics and prefs are resolved lazily through Kodein from the view's context. They
 * are public so that listeners such as CouponMenuItemClickListener can use this holder as their
 * source of dependencies.
 */
package ua.drabetor.app.ui.adapter.viewholder

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

import com.bumptech.glide.RequestManager

import java.text.SimpleDateFormat
import java.util.Locale

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

import ua.drabetor.app.R
import ua.drabetor.app.databinding.LayoutCouponBinding
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.repository.ICouponRepository
import ua.drabetor.app.ui.activity.DealDetailClickListener
import ua.drabetor.app.ui.views.deal.DealHeaderViewClickListener
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.utils.CouponsStatus
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.Utils
import ua.drabetor.app.setVisibility
import android.widget.Switch

/**
 * A [BaseViewHolder] described an coupon item representation in a list.
 *
 * @param binding an instance of coupon item related view.
 * @param requestManager manager responsible for starting and stopping requests.
 */
class CouponViewHolder(
    val binding: LayoutCouponBinding,
    requestManager: RequestManager,
    val activity: Activity
) : BaseViewHolder<Coupon>(binding.root, requestManager), KodeinAware {
    /**
     * The Kodein container is looked up from the row view's context, so it must be reachable from
     * there.
     */
    override val kodein by kodein(view.context)

    val couponRepository: ICouponRepository by instance()
    val analytics: AnalyticsTrackers by instance()
    val prefs: Prefs by instance()

    /**
     * Null by default; callers invoke it with a safe call, so when nothing is set, archive and
     * restore update no list.
     */
    var onRestore: ((coupon: Coupon) -> Unit)? = null

    override fun setup(item: Coupon, requestManager: RequestManager) {

        // The grayscale layer paint is only set for archived coupons and is cleared for other
        // ones, so a recycled holder does not keep rendering gray for active coupons.
        if(item.type == CouponsStatus.ARCHIVE) {
            // Saturation 0 strips all color. The paint on a hardware layer then filters the whole
            // row, its children included.
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val cmf = ColorMatrixColorFilter(cm)
            val paint = Paint()
            paint.colorFilter = cmf
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        (binding.switchUsed as Switch).isChecked = item.used

        binding.textCode.text = item.fullCode

        // Only the first time frame counts. Its activeUntil is parsed as ISO 8601 and shown as
        // day-month-four-digit-year joined by dashes. When it is null or empty, textEndDate is not
        // written in this call.
        if (!item.activeTimeFrames.getOrNull(0)?.activeUntil.isNullOrEmpty()) {
            binding.textEndDate.text =
                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(
                    Utils.iso8601.parse(
                        item.activeTimeFrames.getOrNull(
                            0
                        )?.activeUntil ?: ""
                    )
                )
        }

        binding.textName.text = item.deal?.title

        requestManager.load(item.deal?.picture?.getPath())
            .into(binding.imageProduct)


        (binding.containerPercent as View).setVisibility(item.deal?.discountPercentage != 0)

        // The badge container above is shown whenever discountPercentage is not 0. This includes a
        // null deal, since null is not equal to 0.
        binding.textPercent.text = String.format(
            itemView.context.getString(R.string.label_discount_template),
            item.deal?.discountPercentage
        )

        // A tap on the row goes to DealDetailClickListener, while the popup button goes to
        // DealHeaderViewClickListener.
        binding.root.setOnClickListener(DealDetailClickListener(this, item))

        (binding.btnShowPopup as View).setOnClickListener(DealHeaderViewClickListener(this, item))

    }
}
