/*
 * Each status pairs a tab index with its title. Code that looks up a tab by position must allow
 * for ACTIVE, whose -1 matches no tab.
 */
package ua.drabetor.app.utils

import androidx.annotation.StringRes
import ua.drabetor.app.R

/**
 * Coupon list statuses; position is the tab of the coupons screen, -1 for a status without a tab.
 */
enum class CouponsStatus(val position: Int, @StringRes val titleRes: Int) {
    ACTIVE(-1, R.string.coupons_status_active),
    PAID(0, R.string.coupons_status_paid),
    UNPAID(1, R.string.coupons_status_unpaid),
    ARCHIVE(2, R.string.coupons_status_archive),
    COMPLETED(3, R.string.coupons_status_completed)
}
