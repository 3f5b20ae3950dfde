/*
 * Builds DefaultDealRepository objects for a javax.inject Provider graph from two dependencies, a
 * Prefs and a DealRemoteDataSource, each drawn from its own provider. The static create stores
 * both providers. Each get resolves them and passes the values, in constructor order, to
 * newInstance.
 */
package ua.drabetor.app.feature.deals.data;

import javax.inject.Provider;

import ua.drabetor.app.feature.deals.data.source.DealRemoteDataSource;
import ua.drabetor.app.utils.Prefs;

public final class DefaultDealRepository_Factory implements Provider<DefaultDealRepository> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<DealRemoteDataSource> dealRemoteDataSourceProvider;

  public DefaultDealRepository_Factory(Provider<Prefs> prefsProvider,
      Provider<DealRemoteDataSource> dealRemoteDataSourceProvider) {
    this.prefsProvider = prefsProvider;
    this.dealRemoteDataSourceProvider = dealRemoteDataSourceProvider;
  }

  @Override
  public DefaultDealRepository get() {
    // Both providers are asked again on every call, so each get builds a new repository; whether
    // its Prefs and data source are shared depends on what those providers return.
    return newInstance(prefsProvider.get(), dealRemoteDataSourceProvider.get());
  }

  public static DefaultDealRepository_Factory create(Provider<Prefs> prefsProvider,
      Provider<DealRemoteDataSource> dealRemoteDataSourceProvider) {
    return new DefaultDealRepository_Factory(prefsProvider, dealRemoteDataSourceProvider);
  }

  public static DefaultDealRepository newInstance(Prefs prefs,
      DealRemoteDataSource dealRemoteDataSource) {
    return new DefaultDealRepository(prefs, dealRemoteDataSource);
  }
}
