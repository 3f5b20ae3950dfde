/*
 * A category read with its nested popular children and a picture file name, from which imagePath
 * builds its preview URL.
 */
package ua.drabetor.app.model.category

import com.google.gson.annotations.SerializedName
import ua.drabetor.app.isProviderPokupon

class PopularCategory : Category() {
    @SerializedName("children")
    var childCategories: List<PopularCategory>? = null

    @SerializedName("picture_file_name")
    var pictureFileName: String = ""
    val imagePath: String
        get() {
            val builder = StringBuilder()
            builder.append("https://cdn0.")
            if (isProviderPokupon()) {
                builder.append("dealsone")
            } else {
                builder.append("dealstwo")
            }
            // The path embeds the category id and the file name, so an empty file name leaves the
            // path ending at the folder.
            builder.append(".example/uploaded/categories/$id/pictures/preview328x230/$pictureFileName")
            return builder.toString()
        }
}
