/*
 * Supplies DefaultAuthRemoteDataSource objects from two providers, one for AuthApi and one for
 * UTMHolder. get() resolves both and newInstance passes them, in that order, to the constructor.
 */
package ua.drabetor.app.feature.auth.data.source;

import javax.inject.Provider;

import ua.drabetor.app.core_utm_handler.UTMHolder;
import ua.drabetor.app.feature.auth.data.AuthApi;

public final class DefaultAuthRemoteDataSource_Factory implements Provider {
  private final Provider<AuthApi> apiProvider;

  private final Provider<UTMHolder> utmHolderProvider;

  public DefaultAuthRemoteDataSource_Factory(Provider<AuthApi> apiProvider,
      Provider<UTMHolder> utmHolderProvider) {
    this.apiProvider = apiProvider;
    this.utmHolderProvider = utmHolderProvider;
  }

  @Override
  public DefaultAuthRemoteDataSource get() {
    // The API provider is asked first, then the UTMHolder provider, and each call yields a
    // separate data source.
    return newInstance(apiProvider.get(), utmHolderProvider.get());
  }

  public static DefaultAuthRemoteDataSource_Factory create(Provider<AuthApi> apiProvider,
      Provider<UTMHolder> utmHolderProvider) {
    return new DefaultAuthRemoteDataSource_Factory(apiProvider, utmHolderProvider);
  }

  /**
   * Lets a caller that already holds both objects build the data source without going through
   * providers.
   */
  public static DefaultAuthRemoteDataSource newInstance(AuthApi api, UTMHolder utmHolder) {
    return new DefaultAuthRemoteDataSource(api, utmHolder);
  }
}
