/*
 * Captures LocationService as a Kodein type token, which DealMapViewModelProvider uses to resolve
 * it.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.utils.location.LocationService

class DealMapLocationServiceRef : TypeReference<LocationService>() {

}
