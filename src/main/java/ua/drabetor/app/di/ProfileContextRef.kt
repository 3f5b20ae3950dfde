/*
 * Captures Context as a Kodein type token, which ProfileViewModelProvider uses to resolve it.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.TypeReference

class ProfileContextRef : TypeReference<Context>() {

}
