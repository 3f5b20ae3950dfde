package ua.drabetor.app.ui.fragment

import android.Manifest
import android.view.View

/**
 * Asks for the location permission; MainFragment.onRequestPermissionsResult handles request code 1.
 */
class LocationButtonClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1)
    }
}
