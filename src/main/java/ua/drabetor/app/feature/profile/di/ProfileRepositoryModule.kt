/*
 * Hilt module in the singleton component that maps ProfileRepository requests to
 * DefaultProfileRepository.
 */
package ua.drabetor.app.feature.profile.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ua.drabetor.app.feature.profile.data.DefaultProfileRepository
import ua.drabetor.app.feature.profile.domain.ProfileRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileRepositoryModule {

    /**
     * Dagger must be able to construct DefaultProfileRepository itself.
     */
    @Binds
    abstract fun bindProfileRepository(repository: DefaultProfileRepository): ProfileRepository

}
