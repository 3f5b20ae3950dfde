/*
 * Counts a remaining time down by one second per message and reports it as text. Each message
 * lowers TimerUtils.endOfDay, formats it as hours, minutes and seconds, notifies the listener,
 * then posts the next message one second later.
 */
package ua.drabetor.app.utils

import android.content.Context
import android.os.Handler
import android.os.Message

import java.util.Locale
import java.util.concurrent.TimeUnit

import ua.drabetor.app.R

class TimerTickCallback(private val utils: TimerUtils, private val context: Context) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        utils.endOfDay -= 1000L
        // Example: 3723000 ms gives 1 hour, 62 − 60 = 2 minutes and 3723 − 3720 = 3 seconds.
        val time = String.format(Locale.US,
                context.getString(R.string.till_end),
                TimeUnit.MILLISECONDS.toHours(utils.endOfDay),
                TimeUnit.MILLISECONDS.toMinutes(utils.endOfDay) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(utils.endOfDay)),
                TimeUnit.MILLISECONDS.toSeconds(utils.endOfDay) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(utils.endOfDay)))

        utils.onTimeChangedListener?.onChanged(time)
        // Setting timerHandler to null stops the loop, because no further message is posted.
        utils.timerHandler?.sendMessageDelayed(Message(), 1000)

        return true
    }

}
