/*
 * Maps a possibly null LoginDTO to Login, passing nulls on to the nested mappers.
 */
package ua.drabetor.app.feature.auth.data.model

import ua.drabetor.app.feature.auth.domain.model.Login
import ua.drabetor.app.feature.profile.data.model.toDomain

fun LoginDTO?.toDomain(): Login {
    return Login(
        token = this?.token.toDomain(),
        user = this?.user.toDomain(),
        message = this?.message ?: ""
    )
}
