/*
 * Runtime type token for IDealRepository, which Kodein reads through the subclass.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.repository.IDealRepository

class ReservationDealRepositoryReference : TypeReference<IDealRepository>()
