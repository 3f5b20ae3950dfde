/*
 * Supplies CreationExtras for a view model tied to the hosting activity: a given producer's result
 * wins, else the activity's default extras, which requireActivity reads only while attached.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
