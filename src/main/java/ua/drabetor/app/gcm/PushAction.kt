/*
 * All cases hold only longs and strings, which lets the whole action pass as one Serializable
 * extra.
 */
package ua.drabetor.app.gcm

import java.io.Serializable

/**
 * What an opened push asks the app to show. It travels to MainActivity as a Serializable extra
 * under the class name (see MainActivity.handlePushIntent).
 */
sealed class PushAction : Serializable {

    data class Category(val categoryId: Long) : PushAction()

    data class Product(val productId: Long) : PushAction()

    data class Coupon(val couponId: Long) : PushAction()

    /**
     * An unpaid order: the deal to buy and its parent deal.
     */
    data class Order(val campaignId: Long, val campaignParentId: Long) : PushAction()

    data class Page(val page: String) : PushAction() {
        /**
         * An exact, case-sensitive match against INVITE_FRIEND.
         */
        fun isInviteFriend(): Boolean = page == INVITE_FRIEND
    }

    companion object {
        const val INVITE_FRIEND = "invite_friend"
    }
}
