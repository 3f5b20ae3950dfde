package ua.drabetor.app.feature.deals.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson may leave any field null, so the mapper guards each one.
 */
data class DealAddressDTO(
    val id: Long?,
    val address: String?,
    val phones: List<DealPhoneDTO>?,
    @SerializedName("work_schedule")
    val workSchedule: List<String>?,
    val latitude: Float?,
    val longitude: Float?,
    val station: DealSubwayStationDTO?,
    val distance: Float?
)
