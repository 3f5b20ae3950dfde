/*
 * Registers the default auth data sources with Hilt's application-wide component. A constructor
 * that asks for AuthLocalDataSource or AuthRemoteDataSource is given the matching Default
 * implementation, so callers depend only on the interfaces.
 */
package ua.drabetor.app.feature.auth.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ua.drabetor.app.feature.auth.data.source.AuthLocalDataSource
import ua.drabetor.app.feature.auth.data.source.AuthRemoteDataSource
import ua.drabetor.app.feature.auth.data.source.DefaultAuthLocalDataSource
import ua.drabetor.app.feature.auth.data.source.DefaultAuthRemoteDataSource

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthDataSourceModule {

    /**
     * Binding the interface lets the default implementation be swapped here without touching any
     * consumer.
     */
    @Binds
    abstract fun bindAuthLocalDataSource(dataSource: DefaultAuthLocalDataSource): AuthLocalDataSource

    @Binds
    abstract fun bindAuthRemoteDataSource(dataSource: DefaultAuthRemoteDataSource): AuthRemoteDataSource
}
