/*
 * Data model for an address: note, text, optional subway station and phone list.
 */
package ua.drabetor.app.model.common

import ua.drabetor.app.model.deal.Phone
import ua.drabetor.app.model.deal.SubwayStation

data class Address(
    val id: Long = 0,
    val note: String = "",
    val address: String = "",
    val station: SubwayStation? = null,
    val phones: List<Phone> = emptyList()
)
