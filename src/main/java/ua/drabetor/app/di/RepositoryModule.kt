/*
 * Registers the app's repository implementations in a Kodein container so the rest of the app can
 * ask for them by their interface types. Each binding is a singleton built from dependencies that
 * `instance()` looks up by constructor parameter type, so the service, prefs and other
 * dependencies must be bound elsewhere in the same container.
 */
package ua.drabetor.app.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ua.drabetor.app.repository.BannerRepository
import ua.drabetor.app.repository.CategoryRepository
import ua.drabetor.app.repository.CityRepository
import ua.drabetor.app.repository.CouponRepository
import ua.drabetor.app.repository.DealRepository
import ua.drabetor.app.repository.FavouriteRepository
import ua.drabetor.app.repository.IBannerRepository
import ua.drabetor.app.repository.ICategoryRepository
import ua.drabetor.app.repository.ICityRepository
import ua.drabetor.app.repository.ICouponRepository
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.repository.IFavouriteRepository
import ua.drabetor.app.repository.INewsRepository
import ua.drabetor.app.repository.IPaymentRepository
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.repository.IStartupRepository
import ua.drabetor.app.repository.NewsRepository
import ua.drabetor.app.repository.PaymentRepository
import ua.drabetor.app.repository.ProfileRepository
import ua.drabetor.app.repository.StartupRepository

/**
 * The module does nothing until it is imported into a Kodein container; the string is the module's
 * name inside that container.
 */
val repositoryModule = Kodein.Module("repositoryModule") {

    // A singleton binding builds the repository lazily on first retrieval and then returns that
    // same object every time after.
    bind<IStartupRepository>() with singleton {
        StartupRepository(
            service = instance(),
            prefs = instance()
        )
    }

    // CityRepository needs only the service, so no prefs binding is used here.
    bind<ICityRepository>() with singleton { CityRepository(service = instance()) }

    bind<ICategoryRepository>() with singleton {
        CategoryRepository(
            service = instance(),
            prefs = instance()
        )
    }

    bind<IBannerRepository>() with singleton { BannerRepository(service = instance()) }

    bind<IDealRepository>() with singleton {
        DealRepository(
            service = instance(),
            prefs = instance()
        )
    }

    // ProfileRepository also takes utmHolder, as PaymentRepository does; both resolve it from the
    // same container.
    bind<IProfileRepository>() with singleton {
        ProfileRepository(
            service = instance(),
            prefs = instance(),
            utmHolder = instance()
        )
    }

    bind<IFavouriteRepository>() with singleton {
        FavouriteRepository(
            service = instance(),
            prefs = instance()
        )
    }

    // CouponRepository also needs context and analytics bindings. If one is missing, Kodein fails
    // when the repository is first retrieved, not when this module loads.
    bind<ICouponRepository>() with singleton {
        CouponRepository(
            service = instance(),
            prefs = instance(),
            context = instance(),
            analytics = instance()
        )
    }

    bind<IPaymentRepository>() with singleton {
        PaymentRepository(
            service = instance(),
            prefs = instance(),
            utmHolder = instance()
        )
    }

    bind<INewsRepository>() with singleton {
        NewsRepository(
            service = instance(),
            prefs = instance()
        )
    }
}
