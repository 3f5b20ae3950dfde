/*
 * Supplies SendCodeUseCase objects: get() resolves an AuthRepository from gatewayProvider and
 * newInstance passes it to the constructor.
 */
package ua.drabetor.app.feature.auth.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.domain.AuthRepository;

public final class SendCodeUseCase_Factory implements Provider {
  private final Provider<AuthRepository> gatewayProvider;

  public SendCodeUseCase_Factory(Provider<AuthRepository> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public SendCodeUseCase get() {
    // A new SendCodeUseCase is built per call, around whatever repository the provider yields.
    return newInstance(gatewayProvider.get());
  }

  public static SendCodeUseCase_Factory create(Provider<AuthRepository> gatewayProvider) {
    return new SendCodeUseCase_Factory(gatewayProvider);
  }

  public static SendCodeUseCase newInstance(AuthRepository gateway) {
    return new SendCodeUseCase(gateway);
  }
}
