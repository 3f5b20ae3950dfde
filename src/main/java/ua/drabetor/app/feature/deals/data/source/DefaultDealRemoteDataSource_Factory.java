/*
 * Supplies DefaultDealRemoteDataSource instances through the Provider interface by wrapping a
 * single DealsApi provider.
 */
package ua.drabetor.app.feature.deals.data.source;

import javax.inject.Provider;

public final class DefaultDealRemoteDataSource_Factory implements Provider<DefaultDealRemoteDataSource> {
  private final Provider<DealsApi> apiProvider;

  public DefaultDealRemoteDataSource_Factory(Provider<DealsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultDealRemoteDataSource get() {
    // The DealsApi is fetched on each call, not at construction, and a fresh data source is built
    // around it.
    return newInstance(apiProvider.get());
  }

  public static DefaultDealRemoteDataSource_Factory create(Provider<DealsApi> apiProvider) {
    return new DefaultDealRemoteDataSource_Factory(apiProvider);
  }

  public static DefaultDealRemoteDataSource newInstance(DealsApi api) {
    return new DefaultDealRemoteDataSource(api);
  }
}
