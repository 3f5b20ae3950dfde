/*
 * Turns an HTML description string into styled text after rewriting some tags, with images ignored
 * through EmptyImageGetter and a custom tag handler.
 */
package ua.drabetor.app.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

import androidx.core.text.HtmlCompat

@Suppress("unused")
fun String.formatDescription(): CharSequence {
    var text = this
    // From API 25, list tags are renamed so they reach the tag handler as unknown tags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        text = text.replace("<li>", "<listItem>")
        text = text.replace("</li>", "</listItem>")
    }
    text = text.replace("<dd>", "")
    // Definition bodies lose their tags and end with two line breaks, so <dd>a</dd>b becomes
    // a<br><br>b.
    text = text.replace("</dd>", "<br><br>")
    text = text.replace("\r\n\t", "")
    text = text.replace("\t", "")

    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY, EmptyImageGetter, LiTagHanlder())
        else
            Html.fromHtml(text, EmptyImageGetter, LiTagHanlder())
    } catch (e: Exception) {
        // If parsing throws, the original unrewritten string is returned.
        this
    }
}
