package ua.drabetor.app.feature.deals.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ua.drabetor.app.feature.deals.data.DefaultDealRepository
import ua.drabetor.app.feature.deals.data.source.DealRemoteDataSource
import ua.drabetor.app.feature.deals.data.source.DefaultDealRemoteDataSource
import ua.drabetor.app.feature.deals.domain.DealRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class DealsModule {

    @Binds
    abstract fun bindDealRemoteDataSource(source: DefaultDealRemoteDataSource): DealRemoteDataSource

    @Binds
    abstract fun bindDealRepository(repository: DefaultDealRepository): DealRepository
}
