/*
 * Wraps a one-step purchase's data string and its signature, copied from the domain credentials
 * and parcelled by hand.
 */
package ua.drabetor.app.feature.checkout.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.checkout.domain.model.OneStepPurchaseCredentials

data class OneStepPurchaseCredentialsUI(
    val data: String,
    val signature: String
) : Parcelable {

  constructor(domain: OneStepPurchaseCredentials) : this(
      domain.data,
      domain.signature
  )

  /**
   * Data goes before signature, and createFromParcel reads them in that same order; its !! reads
   * rely on both fields being non-null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(data)
    parcel.writeString(signature)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OneStepPurchaseCredentialsUI> {
    override fun createFromParcel(parcel: Parcel): OneStepPurchaseCredentialsUI {
      return OneStepPurchaseCredentialsUI(
          parcel.readString()!!,
          parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<OneStepPurchaseCredentialsUI?> {
      return arrayOfNulls(size)
    }
  }
}
