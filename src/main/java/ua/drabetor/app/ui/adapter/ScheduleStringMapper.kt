package ua.drabetor.app.ui.adapter

/**
 * Formats a day of the week as "day : hours", using "-" when no hours are known.
 */
class ScheduleStringMapper(
    private val times: List<String>?,
    private val days: Array<String>
) : (String) -> String {
    override fun invoke(day: String): String {
        // The day's position in days is used as the index into times, so times needs an entry for
        // every day; a null times gives "-" for each day.
        val schedule = times?.get(days.indexOf(day)) ?: "-"
        return "$day : $schedule"
    }
}
