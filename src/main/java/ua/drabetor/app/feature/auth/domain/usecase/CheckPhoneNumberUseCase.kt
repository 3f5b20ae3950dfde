/*
 * Runs the repository's phone-number check for the given confirmation type on the IO dispatcher,
 * passing both arguments straight through and returning its Result as is.
 */
package ua.drabetor.app.feature.auth.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.auth.domain.AuthRepository
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmation
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationType

class CheckPhoneNumberUseCase(private val gateway: AuthRepository) {

    suspend operator fun invoke(phone: String, type: PhoneConfirmationType): Result<PhoneConfirmation> =
        withContext(Dispatchers.IO) { gateway.checkPhoneNumber(phone, type) }
}
