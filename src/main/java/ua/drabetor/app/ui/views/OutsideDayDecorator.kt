/*
 * Calendar day decorator that gives at most one chosen day the supplied background drawable.
 */
package ua.drabetor.app.ui.views

import android.graphics.drawable.Drawable

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class OutsideDayDecorator(val drawable: Drawable) : DayViewDecorator {

    var dayToBeDecorated: CalendarDay? = null

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // False for every day while dayToBeDecorated is null; otherwise only the day equal to it
        // matches.
        return dayToBeDecorated != null && dayToBeDecorated == day
    }

    override fun decorate(view: DayViewFacade) {
        view.setBackgroundDrawable(drawable)
    }
}
