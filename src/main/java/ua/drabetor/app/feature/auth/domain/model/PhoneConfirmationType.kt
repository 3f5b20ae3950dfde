/*
 * Lists the phone confirmation channels as a parcelable enum, so a value can travel in a Bundle.
 */
package ua.drabetor.app.feature.auth.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.Locale

@Parcelize
enum class PhoneConfirmationType : Parcelable {
    PHONE, SMS;

    /**
     * Gives lowercase names such as "sms", with Locale.ROOT so the result does not depend on the
     * device language.
     */
    override fun toString(): String = name.lowercase(Locale.ROOT)
}
