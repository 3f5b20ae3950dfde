/*
 * Type token that lets Kodein read the Context type argument at runtime.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextReference4 : TypeReference<Context>()
