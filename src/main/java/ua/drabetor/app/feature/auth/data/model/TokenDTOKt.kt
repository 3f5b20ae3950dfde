/*
 * Maps a possibly null token to a domain Token that is empty when absent.
 */
package ua.drabetor.app.feature.auth.data.model

import ua.drabetor.app.feature.auth.domain.model.Token

fun TokenDTO?.toDomain(): Token {
    return Token(this?.fullToken.orEmpty())
}
