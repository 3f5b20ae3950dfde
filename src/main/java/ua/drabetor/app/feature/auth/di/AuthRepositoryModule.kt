/*
 * Registers DefaultAuthRepository with Hilt's application-wide component, so any injection of
 * AuthRepository resolves to it.
 */
package ua.drabetor.app.feature.auth.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ua.drabetor.app.feature.auth.data.DefaultAuthRepository
import ua.drabetor.app.feature.auth.domain.AuthRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthRepositoryModule {

    /**
     * The Default implementation must be injectable itself for this binding to compile.
     */
    @Binds
    abstract fun bindAuthRepository(repository: DefaultAuthRepository): AuthRepository
}
