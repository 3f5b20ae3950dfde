/*
 * Describes one main-page banner as read by Gson, mapping snake_case JSON keys to properties. Each
 * image size has its own URL. The banner may point to a category, a deal or a link, and only link
 * has no default and may be null.
 */
package ua.drabetor.app.model

import com.google.gson.annotations.SerializedName

data class MainPageBanner(val id: Long = 0,
                          @SerializedName("image_file_name") val imageFileName: String = "",
                          val position: Int = 0,
                          @SerializedName("large1440x680_url") val largeUrl: String = "",
                          @SerializedName("main720x340_url") val mainUrl: String = "",
                          @SerializedName("medium620x292_url") val mediumUrl: String = "",
                          @SerializedName("small305x145_url") val smallUrl: String = "",
                          @SerializedName("category_id") val categoryId: Long = 0,
                          @SerializedName("deal_id") val dealId: Long = 0,
                          @SerializedName("link") val link: String?
)
