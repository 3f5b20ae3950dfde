/*
 * Runtime type token for IProfileRepository, captured by subclassing TypeReference.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.repository.IProfileRepository

class DeleteAccountProfileRepositoryReference : TypeReference<IProfileRepository>()
