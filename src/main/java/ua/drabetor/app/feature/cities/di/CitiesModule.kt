package ua.drabetor.app.feature.cities.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ua.drabetor.app.feature.cities.data.DefaultCitiesRepository
import ua.drabetor.app.feature.cities.domain.CitiesRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class CitiesModule {

    @Binds
    abstract fun bindCitiesRepository(repository: DefaultCitiesRepository): CitiesRepository
}
