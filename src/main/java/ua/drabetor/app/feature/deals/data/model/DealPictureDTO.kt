/*
 * Picture id and name, both nullable, so absent JSON values reach the mapper.
 */
package ua.drabetor.app.feature.deals.data.model

data class DealPictureDTO(
    val id: Long?,
    val name: String?
)
