/*
 * Lists image style variants. styleName holds each exact string key, which differs from the
 * constant name, so use styleName rather than name.
 */
package ua.drabetor.app.model

enum class PictureStyles(val styleName: String) {
    MANAGER_THUMB("manager_thumb"),
    MAIN_720_X_340("main720x340"),
    MAIN_620_X_292("main620x292"),
    MAIN_305_X_145("main305x145"),
    MAIN_198_X_95("main198x95"),
    PREVIEW_475_X_230("preview475x230"),
    PREVIEW_460_X_220("preview460x220"),
    PREVIEW_313_X_150("preview313x150"),
    PREVIEW_230_X_110("preview230x110"),
    PREVIEW_170_X_80("preview170x80"),
    COUPONS_639_X_299("coupon639x299")
}
