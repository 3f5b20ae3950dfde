/*
 * Formats a millisecond duration as minutes:seconds with two-digit seconds, so 65000 gives 1:05;
 * zero gives an empty string.
 */
package ua.drabetor.app.feature.auth.presentation

import java.util.concurrent.TimeUnit

object TimeHandler {

    fun convertMillisToString(millis: Long): String {
        if (millis == 0L) return ""
        // Minutes are not capped at 59.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60

        return "$minutes" + ":" +
                if (seconds < 10) "0$seconds"
                else seconds.toString()

    }
}
