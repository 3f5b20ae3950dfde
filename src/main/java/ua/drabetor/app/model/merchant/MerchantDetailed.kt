/*
 * Holds a merchant's full profile as Gson reads it from JSON, mapping snake_case keys to camelCase
 * fields through @SerializedName.
 */
package ua.drabetor.app.model.merchant

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.model.City
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.model.common.Address
import ua.drabetor.app.model.deal.Phone

/**
 * Every field has a default, so Kotlin generates a no-argument constructor, and any key missing
 * from the JSON leaves zero, an empty string or an empty list.
 */
data class MerchantDetailed(
        val id: Long = 0,
        val name: String = "",
        val rating: Float = 0f,
        @SerializedName("short_description")
        val shortDescription: String = "",
        val phones: List<Phone> = emptyList(),
        @SerializedName("work_schedule")
        val workSchedule: List<String> = emptyList(),
        val addresses: List<Address> = emptyList(),
        val categories: List<Category> = emptyList(),
        val cities: List<City> = emptyList()
)
