package ua.drabetor.app.ui.fragment

import android.view.ViewTreeObserver

/**
 * Appends the next top deal as the list scrolls into view.
 */
class ScrollChangeHandler(fragment: MainFragment) :
    ViewTreeObserver.OnScrollChangedListener by MainFragmentListener7(fragment)
