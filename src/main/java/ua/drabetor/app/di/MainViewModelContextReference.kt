/*
 * Type token that captures Context so Kodein can match it at runtime.
 */
package ua.drabetor.app.di

import android.content.Context
import org.kodein.di.TypeReference

class MainViewModelContextReference : TypeReference<Context>()
