/*
 * Builds CheckoutSuccessBankViewModel objects from providers of a SavedStateHandle, a
 * PdfDownloader and Prefs. The constructor and create only store the providers. Each get() draws
 * one value from every provider and hands them to newInstance, which calls the view model
 * constructor. So each get() returns a new view model that shares whatever instances the providers
 * return.
 */
package ua.drabetor.app.feature.checkout.presentation.success.bank;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ua.drabetor.app.feature.utils.PdfDownloader;
import ua.drabetor.app.utils.Prefs;

/**
 * A {@link Provider} for generating {@link CheckoutSuccessBankViewModel} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
})
public final class CheckoutSuccessBankViewModel_Factory implements Provider<CheckoutSuccessBankViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PdfDownloader> pdfDownloaderProvider;

  private final Provider<Prefs> prefsProvider;

  public CheckoutSuccessBankViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PdfDownloader> pdfDownloaderProvider, Provider<Prefs> prefsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.pdfDownloaderProvider = pdfDownloaderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CheckoutSuccessBankViewModel get() {
    // Providers are read in order: saved state, downloader, then prefs. An exception from any of
    // them stops construction.
    return newInstance(savedStateHandleProvider.get(), pdfDownloaderProvider.get(), prefsProvider.get());
  }

  public static CheckoutSuccessBankViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PdfDownloader> pdfDownloaderProvider, Provider<Prefs> prefsProvider) {
    return new CheckoutSuccessBankViewModel_Factory(savedStateHandleProvider, pdfDownloaderProvider, prefsProvider);
  }

  public static CheckoutSuccessBankViewModel newInstance(SavedStateHandle savedStateHandle,
      PdfDownloader pdfDownloader, Prefs prefs) {
    // The argument order mirrors the CheckoutSuccessBankViewModel constructor and must change with
    // it.
    return new CheckoutSuccessBankViewModel(savedStateHandle, pdfDownloader, prefs);
  }
}
