/*
 * Cuts text longer than 204 characters and appends moreTitle as a clickable span that calls
 * onMoreClick. Every setText call passes the text through resolveText and then installs
 * LinkMovementMethod so the span receives taps.
 */
package ua.drabetor.app.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class TextViewMore(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    /**
     * The suffix is built inside resolveText, so a new title shows up in text that is set after
     * this change.
     */
    var moreTitle = "..."
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    /**
     * Does nothing until a handler is assigned.
     */
    var onMoreClick: () -> Unit = {}

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(resolveText(text), type)
        // Without LinkMovementMethod the ClickableSpan would draw but never get clicks.
        movementMethod = LinkMovementMethod.getInstance()
    }

    // Texts longer than 204 chars are cut at the next space and get a clickable "more" suffix
    private fun resolveText(text: CharSequence?): CharSequence? {
        // Null and empty text are returned unchanged.
        if (text.isNullOrEmpty()) return text
        if (text.length > 204) {
            return SpannedString(SpannableStringBuilder().also {
                it.append(
                    text.toString().run {
                        if (length > 204) {
                            // Example: for a 300-character text whose first space after index 204
                            // is at 210, the kept part is the first 210 characters; if index 204
                            // is a space, or there is no later space other than a final character,
                            // the cut is at 204.
                            if (get(204) != ' ') {
                                val idx = indexOf(" ", 204, ignoreCase = false)
                                substring(
                                    0,
                                    if (idx == -1 || idx + 1 >= length) 204 else idx
                                )
                            } else substring(0, 204)
                        } else {
                            this
                        }
                    }
                )
                it.append(
                    moreTitle,
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onMoreClick.invoke()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Keeps the link colour but removes the default underline.
                            ds.isUnderlineText = false
                        }
                    },
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        }
        return text
    }
}
