/*
 * Gives toolbar-bearing activities helpers that show or hide the toolbar content and logo and set
 * the toolbar texts. Views are looked up by id on each call, and a missing optional view is
 * skipped.
 */
package ua.drabetor.app.ui.activity

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ua.drabetor.app.R
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.isProviderPokupon
import ua.drabetor.app.setVisibility

abstract class ActivityWithToolbar<VB : ViewBinding> : BaseActivity<VB>() {
	fun setToolbarContentVisibility(show: Boolean) {
		findViewById<RelativeLayout?>(R.id.rl_toolbar_content)?.setVisibility(show)
	}

	fun setToolbarLogoVisibility(show: Boolean) {
		findViewById<RelativeLayout?>(R.id.rl_toolbar_image)?.setVisibility(show)
		// The logo image is picked only when the logo is shown, so hiding it leaves the last image
		// in place.
		if (show) {
			val img = findViewById<ImageView>(R.id.img_logo)
			if (isProviderPokupon()) {
				img.setImageResource(R.drawable.logo_pokupon)
			} else if (DrabetorApplication.BASE_URL == "https://api.shop-two.example/") {
				img.setImageResource(R.drawable.logo_sd)
			} else {
				img.setImageResource(android.R.drawable.screen_background_light_transparent)
			}
		}
	}

	fun setToolbarText(title: String, description: String?) {
		findViewById<TextView?>(R.id.txt_title)?.text = title
		// A null description leaves the earlier description text as it was rather than clearing
		// it.
		description?.let {
			findViewById<TextView?>(R.id.txt_description)?.text = it
		}
	}
}
