/*
 * Runtime type token for Prefs, captured through the TypeReference superclass.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.utils.Prefs

class ProfileEditPrefsReference : TypeReference<Prefs>()
