/*
 * Marks as disabled each calendar day whose date is earlier than one day before the moment this
 * decorator was created.
 */
package ua.drabetor.app.ui.views

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Calendar

class DisableDateDecorator : DayViewDecorator {

    /**
     * Fixed cutoff in milliseconds, taken once at construction; created at 10:00 on the 5th, it is
     * 10:00 on the 4th.
     */
    private val endDay = Calendar.getInstance().run {
        add(Calendar.DAY_OF_MONTH, -1)
        timeInMillis
    }

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return day.date.time < endDay
    }

    override fun decorate(view: DayViewFacade?) {
        view!!.setDaysDisabled(true)
    }
}
