package ua.drabetor.app.ui.fragment

import android.view.View

/**
 * Closes the "turn on notifications" block and stores when it was closed.
 */
class CloseNotificationClickListener(fragment: MainFragment) : View.OnClickListener by MainFragmentListener5(fragment, 0)
