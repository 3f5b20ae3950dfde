/*
 * Subclasses Kodein's TypeReference so the ReservationViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.v2.presentation.deal.booking.ReservationViewModel

class ReservationViewModelTypeRef: TypeReference<ReservationViewModel>()
