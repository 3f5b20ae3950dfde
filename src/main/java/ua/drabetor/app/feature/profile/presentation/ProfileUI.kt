/*
 * Holds a user profile for the presentation layer and lets it travel between Android components as
 * a Parcelable. The secondary constructor copies every field from the domain Profile.
 * writeToParcel flattens the fields in a fixed order, and CREATOR's createFromParcel reads them
 * back in that same order to rebuild the object. Booleans travel as ints and viewedDeals as a
 * count followed by its elements, so the writer and the reader must always change together.
 */
package ua.drabetor.app.feature.profile.presentation

import android.os.Parcel
import android.os.Parcelable
import ua.drabetor.app.feature.profile.domain.model.Profile

/**
 * cityId and sex are var, so they can be reassigned after construction; every other property is
 * read-only.
 */
data class ProfileUI(

    val id: Long,
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val realBalance: Float,
    val bonusBalance: Float,
    var cityId: Long,
    val partnerId: Long,
    var sex: String,
    val isConfirmed: Boolean,
    val couponsCount: Int,
    val massMailing: Boolean,
    val proposalMailing: Boolean,
    val unpaidOrdersCount: Int,
    val invitationUrl: String,
    val invitedUsersCount: Int,
    val invitationsSentCount: Int,
    val invitedUsersWithOrderCount: Int,
    val invitedBonuses: Float,
    val viewedDeals: List<Int>

) : Parcelable {
    /**
     * Arguments are passed by position, so their order must follow the primary constructor's
     * parameter list.
     */
    constructor(domain: Profile) : this(
        domain.id,
        domain.email,
        domain.phone,
        domain.firstName,
        domain.lastName,
        domain.realBalance,
        domain.bonusBalance,
        domain.cityId,
        domain.partnerId,
        domain.sex,
        domain.isConfirmed,
        domain.couponsCount,
        domain.massMailing,
        domain.proposalMailing,
        domain.unpaidOrdersCount,
        domain.invitationUrl,
        domain.invitedUsersCount,
        domain.invitationsSentCount,
        domain.invitedUsersWithOrderCount,
        domain.invitedBonuses,
        domain.viewedDeals
    )

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores no field names, only values in sequence, so any mismatch in order or type
     * against createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(email)
        out.writeString(phone)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeFloat(realBalance)
        out.writeFloat(bonusBalance)
        out.writeLong(cityId)
        out.writeLong(partnerId)
        out.writeString(sex)
        // Writes true as 1 and false as 0; the reader treats any nonzero int as true.
        out.writeInt(if (isConfirmed) 1 else 0)
        out.writeInt(couponsCount)
        out.writeInt(if (massMailing) 1 else 0)
        out.writeInt(if (proposalMailing) 1 else 0)
        out.writeInt(unpaidOrdersCount)
        out.writeString(invitationUrl)
        out.writeInt(invitedUsersCount)
        out.writeInt(invitationsSentCount)
        out.writeInt(invitedUsersWithOrderCount)
        out.writeFloat(invitedBonuses)
        // A length prefix lets the reader know how many ints follow. For example, [7, 9] writes 2,
        // 7, 9, which is three ints.
        out.writeInt(viewedDeals.size)
        viewedDeals.forEach {
            out.writeInt(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileUI> = object : Parcelable.Creator<ProfileUI> {
            override fun createFromParcel(parcel: Parcel): ProfileUI {
                val id = parcel.readLong()
                // The !! throws if the parcel holds a null string at this position.
                val email = parcel.readString()!!
                val phone = parcel.readString()!!
                val firstName = parcel.readString()!!
                val lastName = parcel.readString()!!
                val realBalance = parcel.readFloat()
                val bonusBalance = parcel.readFloat()
                val cityId = parcel.readLong()
                val partnerId = parcel.readLong()
                val sex = parcel.readString()!!
                val isConfirmed = parcel.readInt() != 0
                val couponsCount = parcel.readInt()
                val massMailing = parcel.readInt() != 0
                val proposalMailing = parcel.readInt() != 0
                val unpaidOrdersCount = parcel.readInt()
                val invitationUrl = parcel.readString()!!
                val invitedUsersCount = parcel.readInt()
                val invitationsSentCount = parcel.readInt()
                val invitedUsersWithOrderCount = parcel.readInt()
                val invitedBonuses = parcel.readFloat()
                val dealsCount = parcel.readInt()
                val viewedDeals: MutableList<Int> = mutableListOf()
                // A count of 0 leaves viewedDeals as an empty list.
                repeat(dealsCount) {
                    viewedDeals.add(parcel.readInt())
                }
                return ProfileUI(
                    id, email, phone, firstName, lastName,
                    realBalance, bonusBalance, cityId, partnerId,
                    sex, isConfirmed, couponsCount, massMailing, proposalMailing,
                    unpaidOrdersCount, invitationUrl, invitedUsersCount, invitationsSentCount,
                    invitedUsersWithOrderCount, invitedBonuses, viewedDeals
                )
            }

            // The framework calls this to allocate arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<ProfileUI?> {
                return arrayOfNulls(size)
            }

        }
    }
}
