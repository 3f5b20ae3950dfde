/*
 * Exposes the single navigation action from phone confirmation to adding an email, as
 * argument-free NavDirections. The private constructor prevents instances.
 */
package ua.drabetor.app.feature.auth.presentation.phoneconfirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.drabetor.app.R

class PhoneConfirmationFragmentDirections private constructor() {
    companion object {
        fun navigationToAddEmail(): NavDirections =
            ActionOnlyNavDirections(R.id.navigation_to_add_email)
    }
}
