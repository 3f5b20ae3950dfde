/*
 * Supplies a blank drawable for every image met while parsing HTML text.
 */
package ua.drabetor.app.utils

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html

internal object EmptyImageGetter : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        return BitmapDrawable()
    }

}
