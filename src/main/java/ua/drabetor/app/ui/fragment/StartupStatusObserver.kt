package ua.drabetor.app.ui.fragment

import androidx.lifecycle.Observer

/**
 * Leaves the loading screen once startup data is loaded (MainFragmentObserver's LoadingFragment branch).
 */
class StartupStatusObserver(fragment: LoadingFragment) : Observer<Any?> by MainFragmentObserver(fragment)
