/*
 * Carries an ordered deal from the checkout domain model into the presentation layer and lets it
 * travel between Android components as a Parcel. The secondary constructor copies each domain
 * field and wraps the picture in DealPictureUI. writeToParcel and CREATOR then write and read the
 * fields in one fixed order, so both must change together.
 */
package ua.drabetor.app.feature.checkout.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.checkout.domain.model.OrderedDeal
import ua.drabetor.app.feature.deals.presentration.model.DealPictureUI

data class OrderedDealUI(
    var id: Long,
    var friendlyId: String,
    var categories: List<Long>,
    var title: String,
    var parentId: Long,
    var isFinished: Boolean,
    var address: String,
    var discountPercentage: Int,
    var terms: String,
    var fullPrice: Float,
    var couponPrice: Float,
    var picture: DealPictureUI,
    var barcodeTemplate: String
) : Parcelable{

    /**
     * Copies fields one to one from the domain model; only the picture is converted, through the
     * DealPictureUI constructor.
     */
    constructor(domain: OrderedDeal): this(
        domain.id,
        domain.friendlyId,
        domain.categories,
        domain.title,
        domain.parentId,
        domain.isFinished,
        domain.address,
        domain.discountPercentage,
        domain.terms,
        domain.fullPrice,
        domain.couponPrice,
        DealPictureUI(domain.picture),
        domain.barcodeTemplate
    )

     override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(friendlyId)
        // The list length goes first so the reader knows how many longs follow; for categories [3,
        // 7] the parcel gets 2, 3, 7.
        parcel.writeInt(categories.size)
        categories.forEach{
            parcel.writeLong(it)
        }
        parcel.writeString(title)
        parcel.writeLong(parentId)
        // Booleans are stored as an int, 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if(isFinished) 1 else 0)
        parcel.writeString(address)
        parcel.writeInt(discountPercentage)
        parcel.writeString(terms)
        parcel.writeFloat(fullPrice)
        parcel.writeFloat(couponPrice)
        // The picture writes itself inline into the same parcel, so its data sits between
        // couponPrice and barcodeTemplate.
        picture.writeToParcel(parcel, flags)
        parcel.writeString(barcodeTemplate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderedDealUI> {
        override fun createFromParcel(parcel: Parcel): OrderedDealUI {

            val id = parcel.readLong()
            val friendlyId = parcel.readString()
            val categoriesSize = parcel.readInt()
            // Reads exactly categoriesSize longs in sequence; a size of 0 yields an empty list.
            val categories = MutableList(categoriesSize) {parcel.readLong()}
            val title = parcel.readString()
            val parentId = parcel.readLong()
            val isFinished = parcel.readInt() != 0
            val address = parcel.readString()
            val discountPercentage = parcel.readInt()
            val terms = parcel.readString()
            val fullPrice = parcel.readFloat()
            val couponPrice = parcel.readFloat()
            val picture = DealPictureUI.CREATOR.createFromParcel(parcel)
            // Strings are read as nullable, and each non-null property is asserted with !!, which
            // throws if the parcel held null there.
            val barcode = parcel.readString()!!
            return OrderedDealUI(
                id = id,
                friendlyId = friendlyId!!,
                categories = categories,
                title = title!!,
                parentId = parentId,
                isFinished = isFinished,
                address = address!!,
                discountPercentage = discountPercentage,
                terms = terms!!,
                fullPrice = fullPrice,
                couponPrice = couponPrice,
                picture = picture,
                barcodeTemplate = barcode
            )
        }

        override fun newArray(size: Int): Array<OrderedDealUI?> {
            return arrayOfNulls(size)
        }
    }

}
