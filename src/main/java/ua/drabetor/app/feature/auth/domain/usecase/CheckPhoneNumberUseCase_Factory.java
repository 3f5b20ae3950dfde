/*
 * Supplies CheckPhoneNumberUseCase objects by resolving an AuthRepository through gatewayProvider
 * and passing it to the constructor via newInstance.
 */
package ua.drabetor.app.feature.auth.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.domain.AuthRepository;

public final class CheckPhoneNumberUseCase_Factory implements Provider {
  private final Provider<AuthRepository> gatewayProvider;

  public CheckPhoneNumberUseCase_Factory(Provider<AuthRepository> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public CheckPhoneNumberUseCase get() {
    // Resolves the repository on every call and builds a new use case around it, with no caching
    // here.
    return newInstance(gatewayProvider.get());
  }

  public static CheckPhoneNumberUseCase_Factory create(
      Provider<AuthRepository> gatewayProvider) {
    return new CheckPhoneNumberUseCase_Factory(gatewayProvider);
  }

  public static CheckPhoneNumberUseCase newInstance(AuthRepository gateway) {
    return new CheckPhoneNumberUseCase(gateway);
  }
}
