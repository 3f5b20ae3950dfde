/*
 * Holds a pending phone confirmation, parcelable so it can pass through a Bundle.
 */
package ua.drabetor.app.feature.auth.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneConfirmation(
        val confirmType: PhoneConfirmationType,
        val callId: String,
        val phone: String
) : Parcelable
