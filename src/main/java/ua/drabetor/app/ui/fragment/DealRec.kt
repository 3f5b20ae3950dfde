package ua.drabetor.app.ui.fragment

import ua.drabetor.app.model.deal.Deal

/**
 * An element of the recently viewed deals list (MainFragmentViewModel.recentDealsLiveData).
 */
typealias DealRec = Deal
