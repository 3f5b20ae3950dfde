/*
 * Hand-parcels the payment deal, optional Google Pay data, phone and payment method so checkout
 * processing input can pass between Android components. The write and read sides must keep one
 * field order. The nested deal and method objects write themselves inline, so their own parcel
 * formats must stay in step with this one.
 */
package ua.drabetor.app.feature.checkout.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.wallet.PaymentData

data class CheckoutProcessingDataUI(
    val paymentDealInfo: PaymentDealInfoUI,
    val googlePaymentData: PaymentData?,
    val phone: String,
    val method: PaymentMethodUI
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    paymentDealInfo.writeToParcel(parcel, flags)
    // Null Google Pay data is allowed here and reads back as null.
    parcel.writeParcelable(googlePaymentData, flags)
    parcel.writeString(phone)
    method.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CheckoutProcessingDataUI> {
    override fun createFromParcel(parcel: Parcel): CheckoutProcessingDataUI {
      return CheckoutProcessingDataUI(
          PaymentDealInfoUI.CREATOR.createFromParcel(parcel),
          parcel.readParcelable(CheckoutProcessingDataUI::class.java.classLoader),
          parcel.readString()!!,
          PaymentMethodUI.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<CheckoutProcessingDataUI?> {
      return arrayOfNulls(size)
    }
  }
}
