package ua.drabetor.app.ui.fragment

import android.view.ViewTreeObserver

/**
 * Shows the scroll-up button once the page is scrolled down.
 */
class ScrollChangedListener(fragment: MainFragment) :
    ViewTreeObserver.OnScrollChangedListener by MainFragmentListener6(fragment)
