/*
 * Turns a deal picture's id and file name into full image URLs, one for each DealPictureType style
 * that has a getter. The id and name stay private, so callers see only the URL properties, each of
 * which calls getPicturePath with its style, and isValid. Instances come from the domain
 * DealPictureAttribute, from a possibly null DealPicture, or from a Parcel that holds id then
 * name.
 */
package ua.drabetor.app.feature.deals.presentration.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.common.isInvalidId
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.deals.domain.model.DealPictureAttribute
import ua.drabetor.app.model.deal.DealPicture

/**
 * Entity describes some image or photo from the deal
 *
 * @property id       Unique ID
 * @property name     Name of the file
 */
data class DealPictureUI(
    private val id: Long,
    private val name: String
) : Parcelable {

    // Managed by Android
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealPictureUI> {
            override fun createFromParcel(parcel: Parcel) = DealPictureUI(
                id = parcel.readLong(),
                name = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<DealPictureUI>(size)
        }

        /**
         * This is the prefix of every URL. getPicturePath appends the id, /data/, the style name,
         * a slash and the file name, so id 42, name a.jpg and MAIN_198_X_95 give this prefix
         * followed by 42/data/main198x95/a.jpg.
         */
        private const val PICTURE_PATH = "https://cdn0.deals-cdn.example/uploaded/new_campaign_pictures/"
    }

    // Picture URLs for each style
    val main198x95 get() = getPicturePath(DealPictureType.MAIN_198_X_95)
    /**
     * Each getter rebuilds its string on every access, and nothing is cached.
     */
    val main305x145 get() = getPicturePath(DealPictureType.MAIN_305_X_145)
    val main620x292 get() = getPicturePath(DealPictureType.MAIN_620_X_292)
    val main720x340 get() = getPicturePath(DealPictureType.MAIN_720_X_340)
    val preview170x80 get() = getPicturePath(DealPictureType.PREVIEW_170_X_80)
    val preview230x110 get() = getPicturePath(DealPictureType.PREVIEW_230_X_110)
    val preview313x150 get() = getPicturePath(DealPictureType.PREVIEW_313_X_150)
    val preview460x220 get() = getPicturePath(DealPictureType.PREVIEW_460_X_220)
    val preview475x230 get() = getPicturePath(DealPictureType.PREVIEW_475_X_230)
    val thumb get() = getPicturePath(DealPictureType.MANAGER_THUMB)

    /**
     * The URL getters do not check this flag, so an id that fails the check still yields a URL
     * string; check isValid before using them.
     */
    val isValid get() = !id.isInvalidId()

    constructor(domain: DealPictureAttribute) : this(
        id = domain.id,
        name = domain.name
    )

    constructor(cloud: DealPicture?) : this(
        id = cloud?.id.orInvalidId(),
        name = cloud?.name.orEmpty()
    )

    /**
     * Returns the complete URL to the picture in type [pictureType]
     *
     * @param pictureType   Style for the image
     * @return              URL-string
     */
    private fun getPicturePath(pictureType: DealPictureType): String =
        PICTURE_PATH + id + "/data/" + pictureType.styleName + "/" + name

    // Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }
}
