/*
 * Supplies DefaultAuthLocalDataSource objects: get() resolves a Prefs from the held provider and
 * hands it to newInstance, which calls the constructor.
 */
package ua.drabetor.app.feature.auth.data.source;

import javax.inject.Provider;

import ua.drabetor.app.utils.Prefs;

public final class DefaultAuthLocalDataSource_Factory implements Provider {
  private final Provider<Prefs> prefsProvider;

  public DefaultAuthLocalDataSource_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DefaultAuthLocalDataSource get() {
    // A new data source is built on every call, while the Prefs passed in is whatever the provider
    // returns.
    return newInstance(prefsProvider.get());
  }

  public static DefaultAuthLocalDataSource_Factory create(Provider<Prefs> prefsProvider) {
    return new DefaultAuthLocalDataSource_Factory(prefsProvider);
  }

  public static DefaultAuthLocalDataSource newInstance(Prefs prefs) {
    return new DefaultAuthLocalDataSource(prefs);
  }
}
