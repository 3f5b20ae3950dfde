/*
 * Kodein type token naming Prefs so that lookups keep its full type.
 */
package ua.drabetor.app.ui.fragment

import org.kodein.di.TypeReference
import ua.drabetor.app.utils.Prefs

class PrefsTypeReference: TypeReference<Prefs>()
