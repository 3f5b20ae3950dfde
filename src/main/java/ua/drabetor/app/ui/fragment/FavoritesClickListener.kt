package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.view.View
import ua.drabetor.app.presentation.favorites.FavouritesActivity

/**
 * The favourites menu item has an action view, which takes the click from the menu: opens the
 * favourites screen the way MainActivity's menu handling does (request code 3).
 */
class FavoritesClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        activity.startActivityForResult(Intent(activity, FavouritesActivity::class.java), 3)
    }
}
