/*
 * Gson model of a game outcome that maps the server's type string to an integer constant and
 * builds the URL of its popup image.
 */
package ua.drabetor.app.model.game

import com.google.gson.annotations.SerializedName

class GameResult {
    var id: Long = 0
    @SerializedName("prize_id")
    var prizeId: Long = 0
    var title: String = ""
    var description: String = ""
    @SerializedName("description_for_log")
    var descriptionForLog: String = ""
    /**
     * Unlike the drum item, this image path is keyed by prizeId rather than id.
     */
    @SerializedName("popup_image_file_name")
    var popupImageUrl: String = ""
        get() = "https://cdn0.shop.example/uploaded/roulette/$prizeId/popup_images/mobile480x261/$field"
    var type: String = ""
    /**
     * The getter derives the value from type on every read, for example "purchase_coupon" gives
     * TYPE_COUPON, which is 2, while an empty or unrecognised string gives -1.
     */
    var typeInt: Int = 0
        get() {
            if (type.isEmpty()) {
                return -1
            }
            when (type) {
                BIMBO -> return TYPE_LOSE
                COINS -> return TYPE_COIN
                COUPONS -> return TYPE_COUPON
                SUPER -> return TYPE_MAIN_PRIZE
                CUSTOM_CODE -> return TYPE_CUSTOM_COUPON
            }

            return -1
        }
    @SerializedName("new_user_bonus_balance")
    var newUserBalance: String = ""
    /**
     * Nested prize detail, null when the JSON omits it.
     */
    var item: GameResultItem? = null

    companion object {
        const val TYPE_LOSE = 0
        const val TYPE_COIN = 1
        const val TYPE_COUPON = 2
        const val TYPE_MAIN_PRIZE = 3
        const val TYPE_CUSTOM_COUPON = 4
        const val BIMBO = "bimbo"
        const val COINS = "bonuses_coins_to_bill"
        const val COUPONS = "purchase_coupon"
        const val SUPER = "superprize"
        const val CUSTOM_CODE = "custom_code"
    }
}
