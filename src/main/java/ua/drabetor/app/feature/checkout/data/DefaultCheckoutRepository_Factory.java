/*
 * Builds DefaultCheckoutRepository instances from four injected providers. The constructor only
 * stores the providers. Each get() call asks every provider for a value at that moment and passes
 * the values, in a fixed order, to newInstance, which calls the repository constructor. create is
 * a static shortcut for the constructor, and newInstance lets a caller that already holds the four
 * objects build a repository without providers.
 */
package ua.drabetor.app.feature.checkout.data;

import javax.inject.Provider;

import ua.drabetor.app.core_utm_handler.UTMHolder;
import ua.drabetor.app.feature.checkout.data.source.CheckoutRemoteDataSource;
import ua.drabetor.app.utils.GPayRequestFactory;
import ua.drabetor.app.utils.Prefs;

public final class DefaultCheckoutRepository_Factory implements Provider<DefaultCheckoutRepository> {
  private final Provider<CheckoutRemoteDataSource> checkoutRemoteDataSourceProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<GPayRequestFactory> gPayRequestFactoryProvider;

  private final Provider<UTMHolder> utmHolderProvider;

  public DefaultCheckoutRepository_Factory(
      Provider<CheckoutRemoteDataSource> checkoutRemoteDataSourceProvider,
      Provider<Prefs> prefsProvider, Provider<GPayRequestFactory> gPayRequestFactoryProvider,
      Provider<UTMHolder> utmHolderProvider) {
    this.checkoutRemoteDataSourceProvider = checkoutRemoteDataSourceProvider;
    this.prefsProvider = prefsProvider;
    this.gPayRequestFactoryProvider = gPayRequestFactoryProvider;
    this.utmHolderProvider = utmHolderProvider;
  }

  @Override
  public DefaultCheckoutRepository get() {
    // Providers are read in constructor-parameter order: remote data source, prefs, Google Pay
    // request factory, then UTM holder. Whether each call yields a new or shared object depends on
    // how that provider is bound.
    return newInstance(checkoutRemoteDataSourceProvider.get(), prefsProvider.get(), gPayRequestFactoryProvider.get(), utmHolderProvider.get());
  }

  public static DefaultCheckoutRepository_Factory create(
      javax.inject.Provider<CheckoutRemoteDataSource> checkoutRemoteDataSourceProvider,
      javax.inject.Provider<Prefs> prefsProvider,
      javax.inject.Provider<GPayRequestFactory> gPayRequestFactoryProvider,
      javax.inject.Provider<UTMHolder> utmHolderProvider) {
    return new DefaultCheckoutRepository_Factory(checkoutRemoteDataSourceProvider, prefsProvider, gPayRequestFactoryProvider, utmHolderProvider);
  }

  public static DefaultCheckoutRepository newInstance(CheckoutRemoteDataSource checkoutRemoteDataSource,
      Prefs prefs, GPayRequestFactory gPayRequestFactory, UTMHolder utmHolder) {
    return new DefaultCheckoutRepository(checkoutRemoteDataSource, prefs, gPayRequestFactory, utmHolder);
  }
}
