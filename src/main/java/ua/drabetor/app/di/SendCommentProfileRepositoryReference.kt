/*
 * Runtime type token for IProfileRepository, used in Kodein lookups.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.repository.IProfileRepository

class SendCommentProfileRepositoryReference : TypeReference<IProfileRepository>()
