/*
 * Builds a CheckoutErrorGenerator from a Context. get looks up the Context through the stored
 * provider and hands it to newInstance, so every get call yields a new generator.
 */
package ua.drabetor.app.feature.checkout.presentation;

import android.content.Context;

import javax.inject.Provider;

public final class CheckoutErrorGenerator_Factory implements Provider<CheckoutErrorGenerator> {
  private final Provider<Context> contextProvider;

  public CheckoutErrorGenerator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckoutErrorGenerator get() {
    // The Context is read at call time, not at construction, so each generator gets whatever the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static CheckoutErrorGenerator_Factory create(Provider<Context> contextProvider) {
    return new CheckoutErrorGenerator_Factory(contextProvider);
  }

  /**
   * Direct path for a caller that already holds a Context; the provider is not involved.
   */
  public static CheckoutErrorGenerator newInstance(Context context) {
    return new CheckoutErrorGenerator(context);
  }
}
