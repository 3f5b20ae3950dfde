/*
 * Runtime type token for IStartupRepository, captured by subclassing TypeReference.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.repository.IStartupRepository

class RefundStartupRepositoryReference : TypeReference<IStartupRepository>()
