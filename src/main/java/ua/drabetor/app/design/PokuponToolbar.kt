/*
 * A Material toolbar that adds a centered logo image as its first child, kept hidden until a
 * caller shows it. Setting a title hides the logo again.
 */
package ua.drabetor.app.design

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import com.google.android.material.appbar.MaterialToolbar

class PokuponToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    MaterialToolbar(context, attrs) {

    @JvmField
    val logo: AppCompatImageView = AppCompatImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        // The logo starts hidden, so a plain toolbar shows no empty image area.
        visibility = View.GONE
    }

    init {
        // Index 0 puts the logo before the other toolbar children, so it is drawn beneath the
        // title.
        addView(logo, 0)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // The logo is not yet assigned while the parent constructor is running.
        @Suppress("SENSELESS_COMPARISON")
        if (logo != null) logo.isVisible = false
    }
}
