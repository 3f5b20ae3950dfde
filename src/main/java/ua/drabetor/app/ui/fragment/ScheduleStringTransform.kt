package ua.drabetor.app.ui.fragment

import ua.drabetor.app.ui.adapter.ScheduleStringMapper

/**
 * One "day : hours" line of a merchant's week schedule, like the address card's schedule dialog.
 */
class ScheduleStringTransform(schedule: List<*>, weekDays: Array<String>) :
    (String) -> CharSequence by ScheduleStringMapper(schedule.map { it?.toString() ?: "-" }, weekDays)
