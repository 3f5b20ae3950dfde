/*
 * Carries optional user fields and turns the ones that are set into a map keyed as user[...].
 */
package ua.drabetor.app.model

data class UpdateUserDTO(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val sex: String? = null
) {
    /**
     * Null fields are left out, so an all-null DTO yields an empty map.
     */
    fun toFieldMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        firstName?.let { put("user[first_name]", it) }
        lastName?.let { put("user[last_name]", it) }
        sex?.let { put("user[sex]", it) }
        email?.let { put("user[email]", it) }
    }
}
