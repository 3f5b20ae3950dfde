/*
 * Turns a navigation argument bundle into a typed deal id. The "deal_id" key is required: if it is
 * absent, fromBundle throws instead of using a default.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ReservationFragmentArgs(
  public val dealId: Long
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReservationFragmentArgs {
      bundle.classLoader = ReservationFragmentArgs::class.java.classLoader
      val __dealId : Long
      if (bundle.containsKey("deal_id")) {
        __dealId = bundle.getLong("deal_id")
      } else {
        throw IllegalArgumentException("Required argument \"deal_id\" is missing and does not have an android:defaultValue")
      }
      return ReservationFragmentArgs(__dealId)
    }
  }
}
