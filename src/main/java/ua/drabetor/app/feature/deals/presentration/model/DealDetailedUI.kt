/*
 * Holds a detailed deal in the form the presentation layer uses, and carries it across an Android
 * Parcel with hand-written code. Either secondary constructor converts one of the two DealDetailed
 * models, mapping nested websites, phones, child deals, groups and the merchant page into their UI
 * types. writeToParcel and Creator.createFromParcel must handle the fields in exactly the same
 * order. Every list goes out as its size and then its elements. Adding, removing or reordering a
 * field on one side without the other shifts every later read.
 */
package ua.drabetor.app.feature.deals.presentration.model

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.deals.domain.model.DealDetailed

data class DealDetailedUI(
        val deal: DealUI,
        val merchantId: Long,
        val merchantTitle: String,
        val certificate: Boolean,
        val description: String,
        val newDescription: String,
        val serviceDescription: String,
        val feature: String,
        val couponCanBeActivatedUntil: String,
        val terms: String,
        val websites: List<DealWebsiteUI>,
        val phones: List<DealPhoneUI>,
        val childDeals: List<DealUI>,
        val categoriesIds: List<Long>,
        val merchantType: String,
        val merchantPageType: String,
        val merchantPage: DealMerchantPageUI,
        val howToUseCertificateCorrectly: String,
        val couponAdditionalCharges: String,
        val couponCostIncluded: String,
        val isProduct: Boolean,
        val savingsAmount: Float,
        val turnOnReservation: Boolean,
        val displayedFields: List<String>,
        val campaignUrl: String,
        val refundText: String,
        val childDealsGroups: List<DealGroupUI>
) : Parcelable {

    /**
     * Builds from the domain model, mapping each nested object through its UI type's constructor;
     * categoriesIds and displayedFields are passed on without mapping.
     */
    constructor(deal: DealDetailed) : this(
            DealUI(deal.deal),
            deal.merchantId,
            deal.merchantTitle,
            deal.certificate,
            deal.description,
            deal.newDescription,
            deal.serviceDescription,
            deal.feature,
            deal.couponCanBeActivatedUntil,
            deal.terms,
            deal.websites.map(::DealWebsiteUI),
            deal.phones.map(::DealPhoneUI),
            deal.childDeals.map(::DealUI),
            deal.categoriesIds,
            deal.merchantType,
            deal.merchantPageType,
            DealMerchantPageUI(deal.merchantPage),
            deal.howToUseCertificateCorrectly,
            deal.couponAdditionalCharges,
            deal.couponCostIncluded,
            deal.isProduct,
            deal.savingsAmount,
            deal.turnOnReservation,
            deal.displayedFields,
            deal.campaignUrl,
            deal.refundText,
            deal.childDealsGroups.map(::DealGroupUI))

    // Missing optional texts from the model layer become empty strings
    constructor(deal: ua.drabetor.app.model.deal.DealDetailed) : this(
            DealUI(deal),
            deal.merchantId,
            deal.merchantTitle,
            deal.certificate,
            deal.description,
            deal.newDescription,
            deal.serviceDescription,
            deal.feature,
            deal.couponCanBeActivatedUntil,
            deal.terms,
            deal.websites.map(::DealWebsiteUI),
            deal.phones.map(::DealPhoneUI),
            deal.childDeals.map(::DealUI),
            deal.categoriesIds,
            deal.merchantType,
            deal.merchantPageType,
            DealMerchantPageUI(deal.merchantPage),
            deal.howToUseCertificateCorrectly,
            deal.couponAdditionalCharges ?: "",
            deal.couponCostIncluded ?: "",
            deal.isProduct,
            deal.savingsAmount,
            deal.turnOnReservation,
            deal.displayedFields,
            deal.campaignUrl,
            deal.refund_text ?: "",
            deal.childDealsGroups.map(::DealGroupUI))


    /**
     * Scans childDeals in order and returns the first one whose id matches, or null when none
     * matches or the list is empty.
     */
    fun getChildById(childId: Long) = childDeals.firstOrNull { it.id == childId }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * The fields are written in the constructor's parameter order, which is the order
     * createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested DealUI is written first, with its class name, so readParcelable rebuilds it
        // before merchantId is read.
        dest.writeParcelable(deal, flags)
        dest.writeLong(merchantId)
        dest.writeString(merchantTitle)
        // Booleans travel as ints, 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (certificate) 1 else 0)
        dest.writeString(description)
        dest.writeString(newDescription)
        dest.writeString(serviceDescription)
        dest.writeString(feature)
        dest.writeString(couponCanBeActivatedUntil)
        dest.writeString(terms)
        // The count comes before the elements so the reader knows how many to read; two websites
        // give the int 2 followed by two website records.
        dest.writeInt(websites.size)
        // Websites, phones, groups and the merchant page are written by their own writeToParcel
        // with no class name, so the reader calls each type's CREATOR directly.
        websites.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(phones.size)
        phones.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(childDeals.size)
        // Child deals go through writeParcelable, which writes a class name before each one,
        // matching readParcelable in the reader.
        childDeals.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(categoriesIds.size)
        categoriesIds.forEach { dest.writeLong(it) }
        dest.writeString(merchantType)
        dest.writeString(merchantPageType)
        merchantPage.writeToParcel(dest, flags)
        dest.writeString(howToUseCertificateCorrectly)
        dest.writeString(couponAdditionalCharges)
        dest.writeString(couponCostIncluded)
        dest.writeInt(if (isProduct) 1 else 0)
        dest.writeFloat(savingsAmount)
        dest.writeInt(if (turnOnReservation) 1 else 0)
        // writeStringList writes its own length, so displayedFields needs no separate count;
        // createStringArrayList reads it back.
        dest.writeStringList(displayedFields)
        dest.writeString(campaignUrl)
        dest.writeString(refundText)
        dest.writeInt(childDealsGroups.size)
        childDealsGroups.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * Rebuilds a DealDetailedUI by consuming the parcel in the same order writeToParcel produced
     * it.
     */
    class Creator : Parcelable.Creator<DealDetailedUI> {
        override fun createFromParcel(parcel: Parcel): DealDetailedUI {
            // Each !! turns a null read into a NullPointerException, so a parcel written by other
            // code or in another layout fails here instead of yielding empty fields.
            return DealDetailedUI(
                    parcel.readParcelable<DealUI>(DealUI::class.java.classLoader)!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    arrayListOf<DealWebsiteUI>().apply {
                        // The size is read once, when repeat starts, and then that many website
                        // records are read in turn.
                        repeat(parcel.readInt()) {
                            add(DealWebsiteUI.CREATOR.createFromParcel(parcel))
                        }
                    },
                    arrayListOf<DealPhoneUI>().apply {
                        repeat(parcel.readInt()) {
                            add(DealPhoneUI.CREATOR.createFromParcel(parcel))
                        }
                    },
                    arrayListOf<DealUI>().apply {
                        // Each child deal is rebuilt with DealUI's class loader, which
                        // readParcelable uses to resolve the class name written with each deal.
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable<DealUI>(DealUI::class.java.classLoader)!!)
                        }
                    },
                    arrayListOf<Long>().apply {
                        // Category ids are plain longs, so a count of 3 reads exactly three longs.
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    DealMerchantPageUI.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    arrayListOf<DealGroupUI>().apply {
                        // The group list is the last thing written, so its count is the final int
                        // read before the group records.
                        repeat(parcel.readInt()) {
                            add(DealGroupUI.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        /**
         * Returns an array whose slots are all null, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<DealDetailedUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealDetailedUI> = Creator()
    }
}
