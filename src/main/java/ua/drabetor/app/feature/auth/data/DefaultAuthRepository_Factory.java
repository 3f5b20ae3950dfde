/*
 * Builds DefaultAuthRepository objects for dependency injection. The factory holds one provider
 * per constructor argument, and each get() resolves both and passes them through newInstance to
 * the constructor.
 */
package ua.drabetor.app.feature.auth.data;

import javax.inject.Provider;

import ua.drabetor.app.feature.auth.data.source.AuthLocalDataSource;
import ua.drabetor.app.feature.auth.data.source.AuthRemoteDataSource;

public final class DefaultAuthRepository_Factory implements Provider {
  private final Provider<AuthRemoteDataSource> remoteAuthDataSourceProvider;

  private final Provider<AuthLocalDataSource> localAuthDataSourceProvider;

  public DefaultAuthRepository_Factory(
      Provider<AuthRemoteDataSource> remoteAuthDataSourceProvider,
      Provider<AuthLocalDataSource> localAuthDataSourceProvider) {
    this.remoteAuthDataSourceProvider = remoteAuthDataSourceProvider;
    this.localAuthDataSourceProvider = localAuthDataSourceProvider;
  }

  @Override
  public DefaultAuthRepository get() {
    // The remote provider is queried before the local one, and every call builds a new repository,
    // so any sharing of the data sources depends only on what the two providers return.
    return newInstance(remoteAuthDataSourceProvider.get(), localAuthDataSourceProvider.get());
  }

  /**
   * create only wraps the given providers without calling them, so nothing is resolved until get()
   * runs.
   */
  public static DefaultAuthRepository_Factory create(
      Provider<AuthRemoteDataSource> remoteAuthDataSourceProvider,
      Provider<AuthLocalDataSource> localAuthDataSourceProvider) {
    return new DefaultAuthRepository_Factory(remoteAuthDataSourceProvider, localAuthDataSourceProvider);
  }

  public static DefaultAuthRepository newInstance(AuthRemoteDataSource remoteAuthDataSource,
      AuthLocalDataSource localAuthDataSource) {
    return new DefaultAuthRepository(remoteAuthDataSource, localAuthDataSource);
  }
}
