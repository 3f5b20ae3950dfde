package ua.drabetor.app.ui.fragment

import android.view.View
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.ui.adapter.DealOptionsAdapter
import ua.drabetor.app.ui.views.deal.DealOptionsView

/**
 * "Show more" under a deal's options opens the options screen on the selected option
 * (MainFragmentListener4's DealOptionsView branch).
 */
class MainFragmentShowMoreListener(view: DealOptionsView, detailed: DealDetailed, adapter: DealOptionsAdapter) :
    View.OnClickListener by MainFragmentListener4(view, detailed, adapter)
