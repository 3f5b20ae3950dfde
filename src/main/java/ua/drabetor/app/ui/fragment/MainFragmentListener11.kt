package ua.drabetor.app.ui.fragment

import androidx.lifecycle.Observer
import ua.drabetor.app.ui.activity.ProfileActivity

/**
 * Shows the favourites count in the profile (MainFragmentLambda11's ProfileActivity branch).
 */
class MainFragmentListener11(activity: ProfileActivity) : Observer<Any?> by MainFragmentLambda11(activity)
