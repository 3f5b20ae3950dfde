@file:JvmName("ProfileDTOKt")

package ua.drabetor.app.feature.profile.data.model

import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.profile.domain.model.Profile

/**
 * Accepts a null receiver and never throws: a missing profile maps to a Profile of empty strings,
 * default numbers and flags, empty viewedDeals, and ids from orInvalidId, so callers never see
 * null fields. Strings and the list use the standard orEmpty; other values go through orDefault.
 */
fun ProfileDTO?.toDomain(): Profile = Profile(
    id = orInvalidId(this?.id),
    email = this?.email.orEmpty(),
    phone = this?.phone.orEmpty(),
    firstName = this?.firstName.orEmpty(),
    lastName = this?.lastName.orEmpty(),
    realBalance = orDefault(this?.realBalance),
    bonusBalance = orDefault(this?.bonusBalance),
    cityId = orInvalidId(this?.cityId),
    partnerId = orInvalidId(this?.partnerId),
    sex = this?.sex.orEmpty(),
    isConfirmed = orDefault(this?.isConfirmed),
    couponsCount = orDefault(this?.couponsCount),
    massMailing = orDefault(this?.massMailing),
    proposalMailing = orDefault(this?.proposalMailing),
    unpaidOrdersCount = orDefault(this?.unpaidOrdersCount),
    invitationUrl = this?.invitationUrl.orEmpty(),
    invitedUsersCount = orDefault(this?.invitedUsersCount),
    invitationsSentCount = orDefault(this?.invitationsSentCount),
    invitedUsersWithOrderCount = orDefault(this?.invitedUsersWithOrderCount),
    invitedBonuses = orDefault(this?.invitedBonuses),
    viewedDeals = this?.viewedDeals.orEmpty()
)
