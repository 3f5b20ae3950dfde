/*
 * Supplies the fragment it was created with on every call, in producer-function form.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import androidx.fragment.app.Fragment

internal class ViewModelOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
