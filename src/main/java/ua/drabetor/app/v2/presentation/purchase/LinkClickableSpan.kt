/*
 * Text span that runs a supplied no-argument callback when clicked.
 */
package ua.drabetor.app.v2.presentation.purchase

import android.text.style.ClickableSpan
import android.view.View

class LinkClickableSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(view: View) {
        action.invoke()
    }
}
