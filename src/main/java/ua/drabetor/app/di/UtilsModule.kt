/*
 * Registers utility bindings for Kodein injection: the timer, pay manager and UTM holder are
 * shared singletons, while each request for an auto-swiper or file manager builds a new one.
 */
package ua.drabetor.app.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.utils.TimerUtils
import ua.drabetor.app.v2.presentation.FileManager
import ua.drabetor.app.v2.presentation.base.AutoSwiper
import ua.drabetor.app.feature.checkout.presentation.utils.GooglePayManager

val utilsModule = Kodein.Module("utilsModule", init = {
    bind<TimerUtils>() with singleton { TimerUtils() }
    bind<GooglePayManager>() with singleton { GooglePayManager(instance()) }
    bind<AutoSwiper>() with provider { AutoSwiper() }
    bind<FileManager>() with provider { FileManager(instance()) }
    bind<UTMHolder>() with singleton { UTMHolder }
})
