package ua.drabetor.app.v2.presentation.deal.addresses

import com.google.android.gms.maps.model.LatLng
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.myDistanceTo

/**
 * The deal's addresses with their distance from the user's location in kilometres (the adapter
 * prints it with the km template).
 */
@Suppress("FunctionName")
fun DealAddressMapper(deal: DealDetailed, location: LatLng): List<DealAddressUI> =
    deal.addresses.map { address ->
        DealAddressUI(address, (address.position myDistanceTo location) / 1000.0)
    }
