/*
 * Supplies DefaultProfileRepository instances to a Provider graph. Its one dependency is typed as
 * the concrete DefaultProfileRemoteDataSource class, not an interface, so the graph must be able
 * to produce that exact class.
 */
package ua.drabetor.app.feature.profile.data;

import javax.inject.Provider;

import ua.drabetor.app.feature.profile.data.source.DefaultProfileRemoteDataSource;

public final class DefaultProfileRepository_Factory implements Provider<DefaultProfileRepository> {
  private final Provider<DefaultProfileRemoteDataSource> remoteProfileDataSourceProvider;

  public DefaultProfileRepository_Factory(
      Provider<DefaultProfileRemoteDataSource> remoteProfileDataSourceProvider) {
    this.remoteProfileDataSourceProvider = remoteProfileDataSourceProvider;
  }

  @Override
  public DefaultProfileRepository get() {
    // The data source is resolved at call time, so each get yields a new repository around
    // whatever the provider currently returns.
    return newInstance(remoteProfileDataSourceProvider.get());
  }

  public static DefaultProfileRepository_Factory create(
      Provider<DefaultProfileRemoteDataSource> remoteProfileDataSourceProvider) {
    return new DefaultProfileRepository_Factory(remoteProfileDataSourceProvider);
  }

  public static DefaultProfileRepository newInstance(
      DefaultProfileRemoteDataSource remoteProfileDataSource) {
    return new DefaultProfileRepository(remoteProfileDataSource);
  }
}
