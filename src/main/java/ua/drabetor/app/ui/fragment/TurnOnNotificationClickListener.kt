package ua.drabetor.app.ui.fragment

import android.view.View

/**
 * Opens the system notification settings of the app.
 */
class TurnOnNotificationClickListener(fragment: MainFragment) : View.OnClickListener by MainFragmentClickListener(fragment)
