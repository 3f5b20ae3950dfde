/*
 * Registers data-layer singletons with Kodein: preferences, the Retrofit service, and an OkHttp
 * client from that service's factory.
 */
package ua.drabetor.app.di

import okhttp3.OkHttpClient

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.utils.Prefs

val dataModule = Kodein.Module("dataModule") {
    bind<RetrofitService>() with singleton {
        RetrofitService(
            context = instance(),
            prefs = instance()
        )
    }
    bind<Prefs>() with singleton {
        Prefs(instance())
    }
    bind<OkHttpClient>() with singleton {
        // Each argument is resolved from the container by its type.
        RetrofitService.provideOkHttpClient(instance(), instance())
    }
}
