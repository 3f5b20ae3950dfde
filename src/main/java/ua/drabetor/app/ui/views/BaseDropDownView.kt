/*
 * A collapsible section: it inflates a header with a title, an arrow icon and a separator over a
 * content column, and asks subclasses to fill that column through initContent while the view is
 * being built. A tap on the header calls switchOpenCloseState, which spins the arrow half a turn
 * and then swaps its icon. It also flips isExpanded, hides the separator while the section is open
 * and toggles the content column's visibility.
 */
package ua.drabetor.app.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewBaseDropDownBinding
import ua.drabetor.app.setVisibility

abstract class BaseDropDownView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * Inflated without attaching, so init can add the root itself before any content is built.
     */
    private val viewBinding = ViewBaseDropDownBinding.inflate(LayoutInflater.from(context), this, false)

    var title: String
        get() = viewBinding.txtDropDownTitle.text.toString()
        set(value) {
            viewBinding.txtDropDownTitle.text = value
        }
    var isExpanded = false

    init {
        addView(viewBinding.root)
        setDropDownListener(viewBinding.rlDropDownContainer)
        initContent(viewBinding.lnrDropDownContent)
    }

    /**
     * Called from the base init, before the subclass's own property initializers run, so an
     * override must not rely on subclass fields.
     */
    abstract fun initContent(container: LinearLayout)

    override fun onClick(v: View?) {
        switchOpenCloseState()
    }

    fun setDropDownListener(container: RelativeLayout) {
        container.setOnClickListener(this)
    }

    fun switchOpenCloseState() {
        val iconId: Int
        val animEndDegrees: Float
        // The icon and rotation direction are picked for the state being entered: collapsing turns
        // -180° and ends on the down arrow, expanding turns +180° and ends on the up arrow.
        if (isExpanded) {
            iconId = R.drawable.ic_keyboard_arrow_down_black_24dp
            animEndDegrees = -180f
        } else {
            iconId = R.drawable.ic_keyboard_arrow_up_black_24dp
            animEndDegrees = 180f
        }

        val expandAnimated = ObjectAnimator.ofFloat(viewBinding.imgDropDown,
                "rotation", 0f, animEndDegrees)

        // On end or cancel, rotation goes back to 0 and the target icon is set, so the half-turn
        // is replaced by a still icon and the next animation again starts from 0.
        expandAnimated.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                viewBinding.imgDropDown.rotation = 0f
                viewBinding.imgDropDown.setImageResource(iconId)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                viewBinding.imgDropDown.rotation = 0f
                viewBinding.imgDropDown.setImageResource(iconId)
            }
        })
        expandAnimated.duration = 200
        expandAnimated.start()
        // The flag changes right away, not when the animation ends, so quick repeated taps each
        // start a new animator from the current state.
        isExpanded = !isExpanded
        viewBinding.separator.visibility = if (isExpanded) View.GONE else View.VISIBLE
        // Toggle the content relative to its current visibility
        viewBinding.lnrDropDownContent.setVisibility(viewBinding.lnrDropDownContent.visibility != View.VISIBLE)
    }
}
