/*
 * Provides DefaultProfileRemoteDataSource objects, each built around a ProfileApi taken from one
 * injected provider.
 */
package ua.drabetor.app.feature.profile.data.source;

import javax.inject.Provider;

import ua.drabetor.app.feature.profile.data.ProfileApi;

public final class DefaultProfileRemoteDataSource_Factory implements Provider<DefaultProfileRemoteDataSource> {
  private final Provider<ProfileApi> apiProvider;

  public DefaultProfileRemoteDataSource_Factory(Provider<ProfileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultProfileRemoteDataSource get() {
    // The provider is not consulted until a data source is requested, and it is asked again on
    // every call.
    return newInstance(apiProvider.get());
  }

  public static DefaultProfileRemoteDataSource_Factory create(Provider<ProfileApi> apiProvider) {
    return new DefaultProfileRemoteDataSource_Factory(apiProvider);
  }

  public static DefaultProfileRemoteDataSource newInstance(ProfileApi api) {
    return new DefaultProfileRemoteDataSource(api);
  }
}
