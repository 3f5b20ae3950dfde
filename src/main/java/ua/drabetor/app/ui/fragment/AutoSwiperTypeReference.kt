/*
 * Kodein type token naming AutoSwiper for generic-aware dependency lookups.
 */
package ua.drabetor.app.ui.fragment

import org.kodein.di.TypeReference
import ua.drabetor.app.v2.presentation.base.AutoSwiper

class AutoSwiperTypeReference: TypeReference<AutoSwiper>()
