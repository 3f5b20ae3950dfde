/*
 * Supplies RestorePasswordUseCase objects by resolving an AuthRepository through gatewayProvider
 * and passing it to the constructor via newInstance.
 */
package ua.drabetor.app.feature.auth.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.domain.AuthRepository;

public final class RestorePasswordUseCase_Factory implements Provider {
  private final Provider<AuthRepository> gatewayProvider;

  public RestorePasswordUseCase_Factory(Provider<AuthRepository> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public RestorePasswordUseCase get() {
    // Each call makes a new use case, and nothing is cached in this factory.
    return newInstance(gatewayProvider.get());
  }

  public static RestorePasswordUseCase_Factory create(Provider<AuthRepository> gatewayProvider) {
    return new RestorePasswordUseCase_Factory(gatewayProvider);
  }

  public static RestorePasswordUseCase newInstance(AuthRepository gateway) {
    return new RestorePasswordUseCase(gateway);
  }
}
