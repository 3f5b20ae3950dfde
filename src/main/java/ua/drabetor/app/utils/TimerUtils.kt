/*
 * Holds the shared countdown state that TimerTickCallback reads and updates on each tick.
 */
package ua.drabetor.app.utils

import android.os.Handler

class TimerUtils {

    var onTimeChangedListener: OnTimeChangedListener? = null
    var timerHandler: Handler? = null
    var endOfDay = 0L

    interface OnTimeChangedListener {
        fun onChanged(time: String)
    }
}
