/*
 * Removes only the underline and keeps URLSpan's click handling.
 */
package ua.drabetor.app.ui

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span drawn without the underline URLSpan adds; the link colour stays.
 */
class URLSpanNoUnderline(url: String?) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Must run after super, which sets the colour and turns the underline on; in the other
        // order the underline would stay.
        ds.isUnderlineText = false
    }
}
