/*
 * Builds DefaultCheckoutRemoteDataSource objects around a CheckoutApi supplied by a provider.
 * get() resolves the provider on each call and hands the result to newInstance, while create wraps
 * a provider in a new factory.
 */
package ua.drabetor.app.feature.checkout.data.source;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.data.api.CheckoutApi;

public final class DefaultCheckoutRemoteDataSource_Factory implements Provider<DefaultCheckoutRemoteDataSource> {
  private final Provider<CheckoutApi> apiProvider;

  public DefaultCheckoutRemoteDataSource_Factory(Provider<CheckoutApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultCheckoutRemoteDataSource get() {
    // The API is fetched on each call, not when the factory is constructed.
    return newInstance(apiProvider.get());
  }

  public static DefaultCheckoutRemoteDataSource_Factory create(
      javax.inject.Provider<CheckoutApi> apiProvider) {
    return new DefaultCheckoutRemoteDataSource_Factory(apiProvider);
  }

  public static DefaultCheckoutRemoteDataSource newInstance(CheckoutApi api) {
    return new DefaultCheckoutRemoteDataSource(api);
  }
}
