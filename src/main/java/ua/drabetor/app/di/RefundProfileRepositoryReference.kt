/*
 * Type token that captures IProfileRepository for Kodein's runtime type matching.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.repository.IProfileRepository

class RefundProfileRepositoryReference : TypeReference<IProfileRepository>()
