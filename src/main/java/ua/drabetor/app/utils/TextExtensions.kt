package ua.drabetor.app.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

import androidx.core.text.HtmlCompat

@Suppress("unused")
fun String.formatDescription(): CharSequence {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        this.replace("<li>", "<listItem>")
        this.replace("</li>", "</listItem>")
    }
    this.replace("<dd>", "")
    this.replace("</dd>", "<br><br>")
    this.replace("\r\n\t", "")
    this.replace("\t", "")

    // If parsing throws, the raw string is returned unchanged as the CharSequence.
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // EmptyImageGetter stands in for every img tag, so no image is loaded.
            HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY, EmptyImageGetter, LiTagHanlder())
        else
            Html.fromHtml(this, EmptyImageGetter, LiTagHanlder())
    } catch (e: Exception) {
        this
    }
}
