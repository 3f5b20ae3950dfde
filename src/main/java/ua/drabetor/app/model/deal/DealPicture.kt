/*
 * Describes a deal picture and builds its URL from id, style and file name.
 */
package ua.drabetor.app.model.deal

import java.io.Serializable
import ua.drabetor.app.model.PictureStyles

data class DealPicture(
        var id: Long = 0,
        var name: String = ""
) : Serializable {

    /**
     * The style defaults to MAIN_620_X_292 when none is passed.
     */
    fun getPath(style: PictureStyles = PictureStyles.MAIN_620_X_292) = "https://cdn0.shop-media.example/uploaded/new_campaign_pictures/$id/data/${style.styleName}/$name"

}
