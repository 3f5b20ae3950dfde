/*
 * Html.fromHtml calls handleTag for tags it does not handle itself. This handler turns each list
 * item into a line starting with a bullet and ends it with a line break.
 */
package ua.drabetor.app.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Shows list items of a description (li, or listItem where the text renames it) as bullet lines.
 */
class LiTagHanlder : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals("li", true) && !tag.equals("listItem", true)) return
        if (opening) {
            // A break is added only when the item does not already start a new line; for example,
            // "a<li>b</li>" gives "a\n• b\n".
            if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
            output.append("• ")
        } else {
            output.append('\n')
        }
    }
}
