package ua.drabetor.app.feature.checkout.presentation.model

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ua.drabetor.app.R
import ua.drabetor.app.feature.checkout.domain.model.PaymentMethod
import ua.drabetor.app.feature.checkout.domain.model.PaymentMethodType

sealed interface PaymentMethodTypeUI : Parcelable {

    @get:Keep
    val titleRes: Int

    val iconRes: Int

    /**
     * Exactly one of titleIconRes and endIconRes holds the real icon: Parts show it beside the
     * title, and every other type shows it at the end.
     */
    val titleIconRes: Int
        get() = if (this is Parts) iconRes else -1

    val endIconRes: Int
        get() = if (this is Parts) -1 else iconRes

    /**
     * Balance is matched by type because it is a data class, while the singletons are compared by
     * equality; UNKNOWN counts here although otherMethods does not list it.
     */
    val isOtherType: Boolean
        get() = this is Balance || this == TERMINAL || this == UNKNOWN || this == BANK

    @Parcelize
    object MONOPAY : PaymentMethodTypeUI {

        override val titleRes = R.string.checkout_settings_payment_methods_mono_pay_title

        override val iconRes = R.drawable.ic_payment_method_monopay
    }

    @Parcelize
    object BANK : PaymentMethodTypeUI {
        override val titleRes = R.string.checkout_settings_payment_methods_bank_title
        override val iconRes = R.drawable.ic_payment_method_bank
    }

    @Parcelize
    object LIQPAY : PaymentMethodTypeUI {
        override val titleRes = R.string.checkout_settings_payment_methods_private_pay_title
        override val iconRes = R.drawable.ic_payment_method_private
    }

    /**
     * The private constructor lets only the nested subclasses extend Parts. partsCount must be
     * non-empty, since first() and last() throw on an empty list, and min and max are only the
     * extremes when the list is in ascending order.
     */
    sealed class Parts private constructor(
        val partsCount: List<Int>,
        val dealPrice: Float,
        val selectedPartsCount: Int,
    ) : PaymentMethodTypeUI {

        val min = partsCount.first()
        val max = partsCount.last()
        /**
         * Example: dealPrice 1200 with counts [3, 6, 12] gives min 3 and a minPartPrice of 400.0.
         * A first count of zero gives Infinity rather than an exception, because this is Float
         * division.
         */
        val minPartPrice = dealPrice / min

        /**
         * Unlike minPartPrice, this follows the chosen count; 1200 split over 6 gives 200.0.
         */
        @get:Keep
        val partsPrice
            get() = dealPrice / selectedPartsCount

        @get:Keep
        abstract val partsWarningRes: Int

        @get:Keep
        abstract val subTitleRes: Int

        // -1 when only a single parts count is offered
        val rangeRes = if (min != max)
            R.string.checkout_settings_payment_methods_parts_subtitle_range
        else -1


        @Parcelize
        data class MonoParts(
            private val parts: List<Int>,
            private val price: Float,
            private val selectedCount: Int = parts.first(),
        ) : Parts(parts, price, selectedCount) {
            override val titleRes = R.string.checkout_settings_payment_methods_parts_mono_title
            override val subTitleRes = R.string.checkout_settings_payment_methods_parts_subtitle
            override val partsWarningRes = R.string.checkout_settings_payment_methods_parts_mono_warning
            override val iconRes = R.drawable.ic_payment_method_parts_mono

        }

        @Parcelize
        data class PrivateParts(
            private val parts: List<Int>,
            private val price: Float,
            private val selectedCount: Int = parts.first(),
        ) : Parts(parts, price, selectedCount) {
            override val titleRes = R.string.checkout_settings_payment_methods_parts_privat_title
            override val subTitleRes = R.string.checkout_settings_payment_methods_parts_subtitle
            override val partsWarningRes = R.string.checkout_settings_payment_methods_parts_private_warning
            override val iconRes = R.drawable.ic_payment_method_parts_private
        }


    }

    @Parcelize
    object TERMINAL : PaymentMethodTypeUI {

        override val titleRes = R.string.checkout_settings_payment_methods_terminal_title
        override val iconRes = R.drawable.ic_payment_method_cash
    }

    @Parcelize
    object UNKNOWN : PaymentMethodTypeUI {

        /**
         * UNKNOWN has no title or icon, and these constants are skipped when parcelling.
         */
        @IgnoredOnParcel
        override val iconRes = -1

        @IgnoredOnParcel
        override val titleRes = -1
    }

    @Parcelize
    data class Balance(
        val realBalance: Float?,
    ) : PaymentMethodTypeUI {
        override val titleRes = R.string.checkout_settings_payment_methods_balance_title

        override val iconRes = R.drawable.ic_payment_method_cash

        @get:Keep
        val subTitleRes = R.string.checkout_settings_payment_methods_balance_subtitle
    }

    @Parcelize
    object GPAY : PaymentMethodTypeUI {
        override val titleRes = R.string.checkout_settings_payment_methods_gpay_title
        override val iconRes = R.drawable.ic_payment_method_gpay
    }

    /**
     * For Parts, the first format argument is either the range string built from min and max or
     * just min as text, followed by minPartPrice. For counts [3, 6, 12] and a price of 1200, that
     * is the range built from 3 and 12, then 400.0. A nullable realBalance is passed unchanged,
     * and any other type gets an empty string.
     */
    fun getSubtitleRes(context: Context): String = when (this) {
        is Parts -> context.getString(
            subTitleRes,
            if (rangeRes != -1) context.getString(rangeRes, min, max) else min.toString(),
            minPartPrice,
        )

        is Balance -> context.getString(subTitleRes, realBalance)
        else -> ""
    }

    /**
     * A when without a subject is not checked for exhaustiveness, so the else branch is required
     * even though every subtype has a branch.
     */
    fun toDomain(): PaymentMethodType = when {
        this == MONOPAY -> PaymentMethodType.MONOPAY
        this == BANK -> PaymentMethodType.BANK
        this is Balance -> PaymentMethodType.BALANCE
        this == GPAY -> PaymentMethodType.GPAY
        this == LIQPAY -> PaymentMethodType.LIQPAY
        this is Parts.MonoParts -> PaymentMethodType.MONO_PARTS
        this is Parts.PrivateParts -> PaymentMethodType.PRIVATE_PARTS
        this == TERMINAL -> PaymentMethodType.TERMINAL
        this == UNKNOWN -> PaymentMethodType.UNKNOWN
        else -> throw NoWhenBranchMatchedException()
    }

    companion object {
        /**
         * These lists hold KClass references, so membership checks must use an instance's ::class;
         * Parts and UNKNOWN belong to neither list.
         */
        val cardMethods = listOf(
            GPAY::class,
            LIQPAY::class,
            MONOPAY::class,
        )

        val otherMethods = listOf(
            BANK::class,
            TERMINAL::class,
            Balance::class,
        )

        fun generate(
            method: PaymentMethod,
            dealPrice: Float,
            realBalance: Float?,
        ): PaymentMethodTypeUI {
            // Only the Parts branches use dealPrice, and only Balance uses realBalance. Instalment
            // types start at their default selection, so method.partMonths must not be empty.
            return when (method.type) {
                PaymentMethodType.GPAY -> GPAY
                PaymentMethodType.LIQPAY -> LIQPAY
                PaymentMethodType.MONOPAY -> MONOPAY
                PaymentMethodType.PRIVATE_PARTS -> Parts.PrivateParts(method.partMonths, dealPrice)
                PaymentMethodType.MONO_PARTS -> Parts.MonoParts(method.partMonths, dealPrice)
                PaymentMethodType.TERMINAL -> TERMINAL
                PaymentMethodType.BALANCE -> Balance(
                    realBalance = realBalance,
                )

                PaymentMethodType.BANK -> BANK
                PaymentMethodType.UNKNOWN -> UNKNOWN
            }
        }
    }
}
