/*
 * Hilt module in the singleton component that binds ProfileRemoteDataSource to
 * DefaultProfileRemoteDataSource, so injecting the interface yields that implementation.
 */
package ua.drabetor.app.feature.profile.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ua.drabetor.app.feature.profile.data.source.DefaultProfileRemoteDataSource
import ua.drabetor.app.feature.profile.data.source.ProfileRemoteDataSource

@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileDataSourceModule {

    @Binds
    abstract fun bindProfileRemoteDataSource(
        source: DefaultProfileRemoteDataSource
    ): ProfileRemoteDataSource

}
