package ua.drabetor.app.ui.activity

import android.widget.TextView

object BaseActivityTextHelper {
    /**
     * Formats the first count items of args with format and shows the result in view.
     */
    @JvmStatic
    fun setFormattedText(args: Array<Any?>, count: Int, format: String, text: String, view: TextView) {
        // Only the first count arguments are used; if count is larger than args the copy is padded
        // with nulls. The text parameter is not used.
        var result = String.format(format, *args.copyOf(count))
        view.text = result
    }
}
