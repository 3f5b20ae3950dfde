/*
 * Parcelable sealed states for phone entry: idle and valid carry the phone, validation carries
 * nothing, invalid carries a message.
 */
package ua.drabetor.app.feature.checkout.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface MonoPhoneState : Parcelable {
  @Parcelize
  data class Idle(val phone: String) : MonoPhoneState

  @Parcelize
  object Validation : MonoPhoneState

  @Parcelize
  data class Valid(val phone: String) : MonoPhoneState

  @Parcelize
  data class Invalid(val msg: String) : MonoPhoneState
}
