/*
 * Holds the checkout user's optional profile plus a newly entered phone, and answers contact,
 * phone and balance queries even when no profile is loaded. It is parcelled by hand: an int
 * presence flag, then the profile if set, then newPhone, and createFromParcel reads them back in
 * that order.
 */
package ua.drabetor.app.feature.checkout.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.common.orDefault
import ua.drabetor.app.feature.profile.presentation.ProfileUI

data class CheckoutProfile(
    private val profile: ProfileUI? = null,
    val newPhone: String = ""
) : Parcelable {

  /**
   * Uses a non-blank phone, otherwise the email; a missing profile or email gives an empty string.
   */
  fun getContact(): String = profile?.phone?.takeIf { it.isNotBlank() } ?: profile?.email.orEmpty()
  fun getPhone(): String? = profile?.phone
  fun getRealBalance(): Float = profile?.realBalance.orDefault()
  fun isContactExist(): Boolean = profile != null

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Presence flag precedes the optional profile
    if (profile == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      profile.writeToParcel(parcel, flags)
    }
    parcel.writeString(newPhone)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CheckoutProfile> {
    override fun createFromParcel(parcel: Parcel): CheckoutProfile {
      return CheckoutProfile(
          parcel.readInt().let { isProfileSet ->
            if (isProfileSet == 0) null else ProfileUI.CREATOR.createFromParcel(parcel)
          }, parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<CheckoutProfile?> {
      return arrayOfNulls(size)
    }
  }
}
