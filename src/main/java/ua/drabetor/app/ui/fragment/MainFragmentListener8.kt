/*
 * Redraws the profile screen for each user value. The menu options and the title follow the
 * sign-in state, and the coupon count comes from the user. The favourites count is requested
 * again, and the header and the sign-in controls are rebuilt from the same value.
 */
package ua.drabetor.app.ui.fragment

import androidx.lifecycle.Observer
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityProfile2Binding
import ua.drabetor.app.model.User
import ua.drabetor.app.ui.activity.ProfileActivity

/**
 * Shows the signed-in user on the profile screen, or the signed-out state for null.
 */
class MainFragmentListener8(private val activity: ProfileActivity) : Observer<User?> {
    override fun onChanged(value: User?) {
        with(activity) {
            setMenuOptionsVisibility(value != null)
            if (value != null) {
                title = value.getName()
                setCouponsCount(value.couponsCount)
            } else {
                title = getString(R.string.title_profile_not_registered)
                setFavouritesCount(0)
                // Result code 7 tells the caller that no user is signed in.
                setResult(7)
            }
            // The request runs for both states, signed in and signed out. apply returns the same
            // Disposable, which is tracked in the activity's compositeDisposable.
            viewModel.getFavouritesCount().apply { compositeDisposable.add(this) }
            (binding as ActivityProfile2Binding).profileHeaderView.setupView(DrabetorApplication.BASE_URL, value)
            setupSignInOut()
        }
    }
}
