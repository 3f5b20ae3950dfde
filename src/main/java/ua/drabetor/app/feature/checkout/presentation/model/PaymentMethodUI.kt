/*
 * Holds a checkout payment method ready for display, along with its phone-check state, and writes
 * itself to and reads itself back from an Android Parcel by hand. The secondary constructor builds
 * it from a domain PaymentMethod and derives typeUI from amount and extra, while the phone-check
 * fields keep their defaults. writeToParcel and createFromParcel must handle the fields in the
 * same order.
 */
package ua.drabetor.app.feature.checkout.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.checkout.domain.model.PaymentMethod

data class PaymentMethodUI(
    val path: String,
    val partMonths: List<Int>,
    val shouldAskPhone: Boolean,
    val typeUI: PaymentMethodTypeUI,
    val phone: String?,
    val phoneChecked: Boolean = false,
    val lastAppliedPhone: String? = null,
    val phoneError: Throwable? = null,
) : Parcelable {
    /**
     * isPart is not parcelled: it is computed again from typeUI whenever an instance is built,
     * including after it is read from a Parcel.
     */
    val isPart = typeUI is PaymentMethodTypeUI.Parts

    constructor(method: PaymentMethod, amount: Float, extra: Float?, phone: String?) : this(
        method.path,
        method.partMonths,
        method.shouldAskPhone,
        PaymentMethodTypeUI.generate(method, amount, extra),
        phone
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(path)
        // The count comes before the items so that the reader knows how many ints to read. For
        // example, [3, 6] is written as 2, 3, 6.
        parcel.writeInt(partMonths.size)
        for (number in partMonths) {
            parcel.writeInt(number)
        }
        parcel.writeInt(if (shouldAskPhone) 1 else 0)
        parcel.writeParcelable(typeUI, i)
        parcel.writeString(phone)
        parcel.writeInt(if (phoneChecked) 1 else 0)
        parcel.writeString(lastAppliedPhone)
        parcel.writeSerializable(phoneError)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodUI> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodUI {
            val path = parcel.readString()
            val partMonthsSize = parcel.readInt()
            val partMonths = mutableListOf<Int>().also {
                repeat(partMonthsSize) { index ->
                    it.add(parcel.readInt())
                }
            }

            // Kotlin evaluates named arguments in the order they are written, so these reads
            // follow the write order.
            return PaymentMethodUI(
                path = path!!,
                partMonths = partMonths,
                shouldAskPhone = parcel.readInt() != 0,
                typeUI = parcel.readParcelable<PaymentMethodTypeUI>(PaymentMethodUI::class.java.classLoader)!!,
                phone = parcel.readString(),
                phoneChecked = parcel.readInt() != 0,
                lastAppliedPhone = parcel.readString(),
                phoneError = parcel.readSerializable() as Throwable?
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodUI?> {
            return arrayOfNulls(size)
        }
    }
}
