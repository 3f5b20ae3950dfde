/*
 * Keeps the latest system bar insets from the window-insets callback. In draw, after the children,
 * it paints the drawable over four bands along the edges. Drawing is off until insets arrive. On
 * each insets change it is switched again, from whether a drawable exists and from Rect.isEmpty of
 * the stored insets.
 */
package ua.drabetor.app.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import ua.drabetor.app.R

/**
 * FrameLayout that paints insetForeground over the system window insets (status and navigation
 * bars) it lies under, so the drawer shows a scrim there instead of its own content.
 */
class ScrimInsetsFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val insetForeground: Drawable?
    private var insets: Rect? = null
    private val tempRect = Rect()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ScrimInsetsView)
        insetForeground = array.getDrawable(R.styleable.ScrimInsetsView_insetForeground)
        array.recycle()
        // With willNotDraw set, the framework may skip this view's draw and call only
        // dispatchDraw, so the override below runs only once the callback enables it.
        setWillNotDraw(true)
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            insets = Rect(bars.left, bars.top, bars.right, bars.bottom)
            setWillNotDraw(insetForeground == null || insets!!.isEmpty)
            // Schedules a redraw on the next frame so the bands follow the new insets.
            ViewCompat.postInvalidateOnAnimation(this)
            // The insets are returned unconsumed, so children still receive them.
            windowInsets
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Nothing extra is drawn before the first insets callback.
        val insets = insets ?: return
        val foreground = insetForeground ?: return
        val sc = canvas.save()
        // Undoes the scroll translation so the bands stay on the visible edges; restoreToCount
        // below reverts it.
        canvas.translate(scrollX.toFloat(), scrollY.toFloat())
        // Top, bottom, left and right bands, each as wide as its inset.
        tempRect.set(0, 0, width, insets.top)
        foreground.bounds = tempRect
        foreground.draw(canvas)
        tempRect.set(0, height - insets.bottom, width, height)
        foreground.bounds = tempRect
        foreground.draw(canvas)
        // The side bands run between the top and bottom bands, so corners are painted once. For
        // example, a 1080 by 1920 view with insets top 63, bottom 126 and left 48 gets a left band
        // from x 0 to 48, y 63 to 1794.
        tempRect.set(0, insets.top, insets.left, height - insets.bottom)
        foreground.bounds = tempRect
        foreground.draw(canvas)
        tempRect.set(width - insets.right, insets.top, width, height - insets.bottom)
        foreground.bounds = tempRect
        foreground.draw(canvas)
        canvas.restoreToCount(sc)
    }
}
