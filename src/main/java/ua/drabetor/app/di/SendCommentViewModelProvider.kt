/*
 * Kodein factory for SendCommentViewModel: it resolves deal and profile repositories plus a
 * FileManager from the parent container, then passes all three to the constructor.
 */
package ua.drabetor.app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.v2.presentation.FileManager
import ua.drabetor.app.v2.presentation.comments.SendCommentViewModel

object SendCommentViewModelProvider: (NoArgBindingKodein<*>) -> SendCommentViewModel {
	override fun invoke(parent: NoArgBindingKodein<*>): SendCommentViewModel {
		// Each annotated local type is what the reified instance() call resolves.
		val dealRepository : IDealRepository = parent.dkodein.instance()
		val profileRepository : IProfileRepository = parent.dkodein.instance()
		val fileManager : FileManager = parent.dkodein.instance()
	return SendCommentViewModel(dealRepository, profileRepository, fileManager	)
	}
}
