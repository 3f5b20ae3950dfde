/*
 * Starts the search activity from the fragment's host activity on each click.
 */
package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.view.View
import ua.drabetor.app.ui.activity.SearchActivity

/**
 * Opens the search screen from the main page search bar.
 */
class SearchClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.activity, SearchActivity::class.java))
    }
}
