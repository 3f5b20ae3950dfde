package ua.drabetor.app.ui.fragment

import android.view.View

/**
 * Scrolls the main page back to the top.
 */
class ScrollUpClickListener(fragment: MainFragment) : View.OnClickListener by MainFragmentListener5(fragment, 1)
