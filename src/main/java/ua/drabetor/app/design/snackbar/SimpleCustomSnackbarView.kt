/*
 * Supplies a custom snackbar's inner view: it inflates the snackbar layout into itself and is the
 * content callback the bottom bar calls on showing. Message, icon and root views are looked up
 * after inflation.
 */
package ua.drabetor.app.design.snackbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback

import ua.drabetor.app.R

class SimpleCustomSnackbarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0),
    ContentViewCallback {

    init {
        inflate(context, R.layout.view_snackbar, this)
        clipToPadding = false
    }

    /**
     * These lookups sit after the init block so they run once view_snackbar is inflated; placed
     * earlier, they would find nothing.
     */
    var msg: TextView? = findViewById(R.id.tv_message)
    var icon: ImageView? = findViewById(R.id.im_action_left)
    var root: ConstraintLayout? = findViewById(R.id.snack_constraint)

    override fun animateContentIn(delay: Int, duration: Int) {
        val scaleXAnimator = ObjectAnimator.ofFloat(
            icon,
            SCALE_X,
            0f,
            1f
        )
        val scaleYAnimator = ObjectAnimator.ofFloat(
            icon,
            SCALE_Y,
            0f,
            1f
        )

        val scaleLeftIcon = AnimatorSet()
        scaleLeftIcon.run {
            // The icon overshoots past full size before settling at scale 1.
            interpolator = OvershootInterpolator()
            setDuration(500)
            playTogether(scaleXAnimator, scaleYAnimator)
        }
        scaleLeftIcon.start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }

}
