/*
 * Hilt module that makes CheckoutRepository resolve to DefaultCheckoutRepository across the
 * application-wide component.
 */
package ua.drabetor.app.feature.checkout.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ua.drabetor.app.feature.checkout.data.DefaultCheckoutRepository
import ua.drabetor.app.feature.checkout.domain.CheckoutRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class CheckoutRepositoryModule {

    /**
     * Changing the parameter type here swaps the repository for every injector at once.
     */
    @Binds
    abstract fun bindCheckoutRepository(
        repository: DefaultCheckoutRepository
    ): CheckoutRepository
}
