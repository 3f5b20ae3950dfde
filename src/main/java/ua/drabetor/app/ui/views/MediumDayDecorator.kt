/*
 * Calendar day decorator that paints a chosen set of days with a solid rectangular background and
 * a text color, turned on or off for the whole set by one flag.
 */
package ua.drabetor.app.ui.views

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.text.style.ForegroundColorSpan

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import java.util.ArrayList

/**
 * Gives the days in daySet a colored background and text color while needDecorate is set
 */
class MediumDayDecorator(color: Int, val textColor: Int) : DayViewDecorator {

    /**
     * A single drawable shared by every decorated day; its color is set once in init from the
     * constructor argument.
     */
    val drawable: ShapeDrawable = ShapeDrawable(RectShape())
    val daySet: ArrayList<CalendarDay> = ArrayList()
    var needDecorate: Boolean = false

    init {
        drawable.paint.color = color
    }


    override fun shouldDecorate(day: CalendarDay): Boolean {
        // An empty daySet or a false needDecorate decorates no day; contains relies on CalendarDay
        // equality.
        return needDecorate && daySet.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        view.setBackgroundDrawable(drawable)
        val span = ForegroundColorSpan(textColor)
        view.addSpan(span)
    }
}
