/*
 * Shown as the screen for a missing network connection: it inflates activity_network_error into a
 * binding by hand, checking each required child in turn. When the base class calls findConnection,
 * the screen runs the base handling and then closes itself. Back presses only show an error
 * dialog, so the user cannot leave this screen that way.
 */
package ua.drabetor.app.v2.presentation.internet

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewSortItemBinding
import ua.drabetor.app.ui.showOkDialog
import ua.drabetor.app.v2.presentation.base.BaseActivity

class NetworkActivity : BaseActivity<ViewSortItemBinding>() {

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NetworkActivity::class.java))
        }
    }

    /**
     * Checks the animation and then the title, setting missingId before each lookup so the
     * exception names the first absent child; for example, if the animation exists but the title
     * does not, the message names check_connection_title.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewSortItemBinding {
        val view = inflater.inflate(R.layout.activity_network_error, null, false)
        // id of the view reported when a required child is missing
        var missingId = R.id.animation
        val animation = ViewBindings.findChildViewById(view, R.id.animation) as LottieAnimationView?
        if (animation != null) {
            missingId = R.id.check_connection_title
            val checkConnectionTitle =
                ViewBindings.findChildViewById(view, R.id.check_connection_title) as MaterialTextView?
            if (checkConnectionTitle != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                return ViewSortItemBinding(view as ConstraintLayout, animation, checkConnectionTitle)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun findConnection() {
        super.findConnection()
        // The base class's handling runs before the activity finishes.
        finish()
    }

    override fun isHandleNetwork(): Boolean = false

    /**
     * Does not call super, so a back press never closes this screen; the fourth dialog argument is
     * null.
     */
    override fun onBackPressed() {
        showOkDialog(
            this,
            R.string.internet_error_connection,
            R.string.internet_error_connection_is_not_available,
            null,
            themeResId = R.style.MaterialAppAlertDialog
        )

    }

}
