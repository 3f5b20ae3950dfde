/*
 * Gson model of a drum item whose image properties build full image URLs when read.
 */
package ua.drabetor.app.model.game

import com.google.gson.annotations.SerializedName

class GameDrumItem {
    var id: Long = 0
    var title: String = ""
    var description: String = ""
    var type: String = ""
    /**
     * Gson stores the file name in the backing field, and the getter wraps it in a path keyed by
     * id.
     */
    @SerializedName("main_image_file_name")
    var mainImageUrl: String = ""
        get() = "https://cdn0.shop.example/uploaded/roulette/$id/main_images/mobile480x261/$field"
    @SerializedName("popup_image_file_name")
    var popupImageUrl: String = ""
        get() = "https://cdn0.shop.example/uploaded/roulette/$id/popup_images/mobile480x261/$field"
}
