/*
 * Runtime type token for LocationService, which Kodein reads through the subclass.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.utils.location.LocationService

class DealAddressesDetailLocationServiceReference : TypeReference<LocationService>()
