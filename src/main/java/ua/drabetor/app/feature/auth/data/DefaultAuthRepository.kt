package ua.drabetor.app.feature.auth.data

import ua.drabetor.app.common.ErrorReason
import ua.drabetor.app.common.TokenReasonError
import ua.drabetor.app.feature.auth.data.model.toDomain
import ua.drabetor.app.feature.auth.data.source.AuthLocalDataSource
import ua.drabetor.app.feature.auth.data.source.AuthRemoteDataSource
import ua.drabetor.app.feature.auth.domain.AuthRepository
import ua.drabetor.app.feature.auth.domain.model.LoginSocialProvider
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmation
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationStatus
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationStatusType
import ua.drabetor.app.feature.auth.domain.model.PhoneConfirmationType
import ua.drabetor.app.feature.auth.domain.model.Login

class DefaultAuthRepository(
  private val remoteAuthDataSource: AuthRemoteDataSource,
  private val localAuthDataSource: AuthLocalDataSource,
) : AuthRepository {

  override suspend fun checkPhoneConfirmation(phone: String): Result<PhoneConfirmationStatus> {
    return remoteAuthDataSource.checkPhoneConfirmation(phone)
      .mapCatching { response ->
        response.toDomain().also { status ->
          if (status.status == PhoneConfirmationStatusType.AUTHORIZED) {
            // Only an AUTHORIZED status is checked for a token and saved. Every other status is
            // returned unchanged with nothing stored.
            if (status.token.token.isBlank()) {
              throw TokenReasonError.EmptyToken
            }

            // Any exception thrown while saving is also caught by mapCatching and returned as a
            // failure, not propagated.
            localAuthDataSource.saveToken(
              token = status.token,
              profile = status.user
            )
          }
        }
      }
  }

  override suspend fun checkPhoneNumber(
    phone: String,
    type: PhoneConfirmationType
  ): Result<PhoneConfirmation> {
    return remoteAuthDataSource.confirmPhone(phone, type)
      .mapCatching { response ->
        if (response.isPhoneBlocked == true)
          throw ErrorReason.UserBlocked
        response.toDomain()
      }
  }

  override suspend fun login(
    username: String,
    password: String
  ): Result<Login> {
    // The username is sent as the remote login field. A blank token in the response fails the call
    // before anything is stored.
    return remoteAuthDataSource.login(
      login = username,
      password = password
    ).mapCatching { response ->
      response.toDomain().also { login ->
        if (login.token.token.isBlank()) {
          throw TokenReasonError.EmptyToken
        }
        localAuthDataSource.saveToken(
          token = login.token,
          profile = login.user
        )
      }
    }
  }

  override suspend fun restorePassword(phone: String): Result<Unit> {
    // The remote result is passed through as is, with no mapping and no local state change.
    return remoteAuthDataSource.restorePassword(phone)
  }

  override suspend fun sendCode(
    phone: String,
    code: String
  ): Result<PhoneConfirmationStatus> {
    return remoteAuthDataSource.sendCode(
      phone = phone,
      code = code
    ).mapCatching { response ->
      response.toDomain().also { user ->
        when (user.status) {
          // AUTHORIZED saves the session as checkPhoneConfirmation does. DECLINED turns into a
          // WrongCode failure. Any other status is returned to the caller unchanged.
          PhoneConfirmationStatusType.AUTHORIZED -> {
            if (user.token.token.isBlank()) {
              throw TokenReasonError.EmptyToken
            }
            localAuthDataSource.saveToken(
              token = user.token,
              profile = user.user
            )
          }

          PhoneConfirmationStatusType.DECLINED -> {
            throw ErrorReason.WrongCode
          }

          else -> Unit
        }
      }
    }
  }

  override suspend fun signUp(
    login: String,
    password: String
  ): Result<Login> {
    // A failed local read does not stop sign-up: the city falls back to 0, and the invitation code
    // and partner id fall back to empty strings.
    val city = localAuthDataSource.getCityId().getOrDefault(0)
    val invitationCode = localAuthDataSource.getInvitationCode().getOrDefault("")
    val partnerId = localAuthDataSource.getPartnerId().getOrDefault("")
    return remoteAuthDataSource.signUp(
      login = login,
      password = password,
      cityId = city,
      invitationCode = invitationCode,
      partnerId = partnerId,
    )
      .mapCatching { response ->
        response.toDomain().also { login ->
          if (login.token.token.isBlank()) {
            throw TokenReasonError.EmptyToken
          }
          localAuthDataSource.saveToken(
            token = login.token,
            profile = login.user
          )
        }
      }
  }

  override suspend fun socialSignIn(
    email: String,
    token: String,
    userId: String,
    provider: LoginSocialProvider
  ): Result<Login> {
    // Uses the same fallbacks as signUp, but no city id is read or sent.
    val invitationCode = localAuthDataSource.getInvitationCode().getOrDefault("")
    val partnerId = localAuthDataSource.getPartnerId().getOrDefault("")
    // The caller's userId is sent as socialId and its token as accessToken.
    return remoteAuthDataSource.socialSignIn(
      socialId = userId,
      accessToken = token,
      email = email,
      provider = provider,
      invitationCode = invitationCode,
      partnerId = partnerId
    )
      .mapCatching { response ->
        response.toDomain().also { login ->
          if (login.token.token.isBlank()) {
            throw TokenReasonError.EmptyToken
          }
          localAuthDataSource.saveToken(
            token = login.token,
            profile = login.user
          )
        }
      }
  }
}
