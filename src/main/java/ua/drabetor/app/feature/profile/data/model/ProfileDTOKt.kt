/*
 * Converts a ProfileDTO, which may be null, into a domain Profile with no null fields. JvmName
 * names the Java-visible class ProfileDTOKt.
 */
@file:JvmName("ProfileDTOKt")

package ua.drabetor.app.feature.profile.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.profile.domain.model.Profile

/**
 * Also works on a null receiver: this?. then yields null for each field. Strings and the
 * viewed-deal list fall back through the standard orEmpty, ids through orInvalidId, and numbers
 * and flags through orDefault.
 */
fun ProfileDTO?.toDomain(): Profile = Profile(
    id = this?.id.orInvalidId(),
    email = this?.email.orEmpty(),
    phone = this?.phone.orEmpty(),
    firstName = this?.firstName.orEmpty(),
    lastName = this?.lastName.orEmpty(),
    realBalance = this?.realBalance.orDefault(),
    bonusBalance = this?.bonusBalance.orDefault(),
    cityId = this?.cityId.orInvalidId(),
    partnerId = this?.partnerId.orInvalidId(),
    sex = this?.sex.orEmpty(),
    isConfirmed = this?.isConfirmed.orDefault(),
    couponsCount = this?.couponsCount.orDefault(),
    massMailing = this?.massMailing.orDefault(),
    proposalMailing = this?.proposalMailing.orDefault(),
    unpaidOrdersCount = this?.unpaidOrdersCount.orDefault(),
    invitationUrl = this?.invitationUrl.orEmpty(),
    invitedUsersCount = this?.invitedUsersCount.orDefault(),
    invitationsSentCount = this?.invitationsSentCount.orDefault(),
    invitedUsersWithOrderCount = this?.invitedUsersWithOrderCount.orDefault(),
    invitedBonuses = this?.invitedBonuses.orDefault(),
    viewedDeals = this?.viewedDeals.orEmpty()
)
