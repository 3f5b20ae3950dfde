package ua.drabetor.app.ui.fragment

import android.view.View
import ua.drabetor.app.ui.activity.ProfileActivity

/**
 * "Feedback" in the profile menu opens the feedback form (MainFragmentClickListener's ProfileActivity branch).
 */
class MainFragmentListener3(activity: ProfileActivity) : View.OnClickListener by MainFragmentClickListener(activity)
