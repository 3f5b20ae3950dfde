/*
 * Captures Context as a runtime type token for Kodein lookups.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.TypeReference

class BaseViewModelContextReference : TypeReference<Context>()
