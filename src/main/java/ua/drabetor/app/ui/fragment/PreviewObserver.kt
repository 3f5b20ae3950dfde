package ua.drabetor.app.ui.fragment

import androidx.lifecycle.Observer
import ua.drabetor.app.ui.activity.MainActivityObserver

/**
 * Fills a preview block with its first two deals (MainActivityObserver's DealListPreviewFragment branch).
 */
class PreviewObserver(fragment: DealListPreviewFragment) : Observer<Any> by MainActivityObserver(fragment)
