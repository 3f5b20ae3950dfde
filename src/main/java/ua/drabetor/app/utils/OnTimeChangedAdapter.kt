/*
 * Turns a Kotlin lambda into a TimerUtils time listener that forwards each formatted time.
 */
package ua.drabetor.app.utils

class OnTimeChangedAdapter(private val timerTickHandler: (String) -> Unit) : TimerUtils.OnTimeChangedListener {

    override fun onChanged(time: String) {
        timerTickHandler.invoke(time)
    }

}
