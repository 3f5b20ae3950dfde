package ua.drabetor.app.ui.fragment

import android.net.Uri

/**
 * A photo attached to a review (SendCommentViewModel.photos holds them).
 */
typealias DashboardAttachment = Uri?
