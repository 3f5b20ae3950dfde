/*
 * Provides GetDealDetailedByIdUseCase objects from one DealRepository provider. The provider is
 * kept by create and resolved only when get runs, which then forwards the repository to
 * newInstance.
 */
package ua.drabetor.app.feature.deals.domain.usecase;

import javax.inject.Provider;

import ua.drabetor.app.feature.deals.domain.DealRepository;

public final class GetDealDetailedByIdUseCase_Factory implements Provider<GetDealDetailedByIdUseCase> {
  private final Provider<DealRepository> repositoryProvider;

  public GetDealDetailedByIdUseCase_Factory(Provider<DealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDealDetailedByIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDealDetailedByIdUseCase_Factory create(
      Provider<DealRepository> repositoryProvider) {
    return new GetDealDetailedByIdUseCase_Factory(repositoryProvider);
  }

  /**
   * A static path to the constructor that needs no factory instance, for callers that already hold
   * a DealRepository.
   */
  public static GetDealDetailedByIdUseCase newInstance(DealRepository repository) {
    return new GetDealDetailedByIdUseCase(repository);
  }
}
