/*
 * Type token that lets Kodein read IDealRepository as a runtime type.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.repository.IDealRepository

class DealAddressesDetailDealRepositoryReference : TypeReference<IDealRepository>()
