/*
 * Hilt module in the singleton component that answers every injection of CheckoutRemoteDataSource
 * with DefaultCheckoutRemoteDataSource.
 */
package ua.drabetor.app.feature.checkout.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ua.drabetor.app.feature.checkout.data.source.CheckoutRemoteDataSource
import ua.drabetor.app.feature.checkout.data.source.DefaultCheckoutRemoteDataSource

@Module
@InstallIn(SingletonComponent::class)
abstract class CheckoutDataSourceModule {
    @Binds
    abstract fun bindCheckoutRemoteDataSource(
        source: DefaultCheckoutRemoteDataSource
    ): CheckoutRemoteDataSource
}
