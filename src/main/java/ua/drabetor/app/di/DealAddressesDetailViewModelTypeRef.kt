/*
 * Subclasses Kodein's TypeReference so the DealAddressesDetailViewModel type is captured at
 * runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.v2.presentation.deal.addresses.DealAddressesDetailViewModel

class DealAddressesDetailViewModelTypeRef: TypeReference<DealAddressesDetailViewModel>()
