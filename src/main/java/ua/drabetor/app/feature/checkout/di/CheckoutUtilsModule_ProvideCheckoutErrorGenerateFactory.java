/*
 * Supplies CheckoutErrorGenerator objects by taking a Context from the stored provider on each
 * get() call. It passes that Context to the provideCheckoutErrorGenerate method of the
 * CheckoutUtilsModule singleton, and create wraps a Context provider in a new factory.
 */
package ua.drabetor.app.feature.checkout.di;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import ua.drabetor.app.feature.checkout.presentation.CheckoutErrorGenerator;

public final class CheckoutUtilsModule_ProvideCheckoutErrorGenerateFactory implements Provider<CheckoutErrorGenerator> {
  private final Provider<Context> contextProvider;

  public CheckoutUtilsModule_ProvideCheckoutErrorGenerateFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckoutErrorGenerator get() {
    return provideCheckoutErrorGenerate(contextProvider.get());
  }

  public static CheckoutUtilsModule_ProvideCheckoutErrorGenerateFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new CheckoutUtilsModule_ProvideCheckoutErrorGenerateFactory(contextProvider);
  }

  public static CheckoutErrorGenerator provideCheckoutErrorGenerate(Context context) {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // callers of get() never receive null.
    return Objects.requireNonNull(CheckoutUtilsModule.INSTANCE.provideCheckoutErrorGenerate(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
