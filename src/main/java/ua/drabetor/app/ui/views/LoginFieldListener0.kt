/*
 * Each tap creates a new ChatChooserDialogFragment and shows it in the activity's fragment
 * manager, tagged with its class name.
 */
package ua.drabetor.app.ui.views

import android.view.View
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.ui.fragment.ChatChooserDialogFragment

/**
 * Profile menu "chat": shows the messenger chooser sheet.
 */
class LoginFieldListener0(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ChatChooserDialogFragment().show(activity.supportFragmentManager, "ChatChooserDialogFragment")
    }
}
