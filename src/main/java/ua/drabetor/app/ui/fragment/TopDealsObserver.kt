package ua.drabetor.app.ui.fragment

import androidx.lifecycle.Observer

/**
 * Fills the top deals list (MainFragmentLambda11's MainFragment branch).
 */
class TopDealsObserver(fragment: MainFragment) : Observer<Any?> by MainFragmentLambda11(fragment)
