package ua.drabetor.app.model.category

import com.google.gson.annotations.SerializedName

open class Category {
    var cityId: Long = 0
    var id: Long = 0
    var level = 0
    @SerializedName("parent_id")
    var parentId: Long = 0
    var position = 0
    var updatedAt: Long = 0
    var sid: String = ""
    var title: String = ""
    var provider: String = ""
    // Not read from the wire (PopularCategory reads "children" as its own list).
    @Transient
    var children: List<Category>? = null
    // Icon font code point, set by CategoryCombiner.
    var ico: Int = 0
    var indexOfParent: Long = 0

    fun isMainCategory(): Boolean {
        // A category counts as main only at root level, with a position other than -1, and with
        // its id in mainCategories; all three conditions must hold.
        return level == 0 && position != -1 && mainCategories.contains(id)
    }

    companion object {
        const val FOOD_SD_ID = 1077L
        const val ENTERTAINMENT_SD_ID = 1115L
        const val FOOD_ID = 1750L
        const val ENTERTAINMENT_ID = 1754L
        const val CATEGORY_BONUSES = 2L
        // Parent of the online (eventual) categories merged in by CategoryCombiner.
        const val ONLINE_ID = 1026L

        private val mainCategories = listOf(
            1753L,
            1750L,
            1754L,
            1751L,
            1752L,
            1755L,
            5L,
            1756L,
            1084L,
            1096L,
            1077L,
            1067L,
            1107L,
            1115L,
            1132L,
            4384L
        )

        /**
         * Ids listed here are meant to be skipped by callers; nothing in this class filters on
         * them itself.
         */
        val ignoredIds = arrayOf(2295L, 2705L)

        /**
         * Comma-separated field list using the wire names, so parent_id is kept in the same form
         * as the SerializedName above.
         */
        const val fields = "id,parent_id,sid,position,title,level"
    }
}
