/*
 * WebView that, on API levels 21 and 22 only, is built on a context created from an empty
 * Configuration instead of the given context; every other level uses the context unchanged.
 */
package ua.drabetor.app.ui.views

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

open class LollipopFixedWebView(context: Context, attrs: AttributeSet) :
    WebView(
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            context.createConfigurationContext(Configuration())
        } else context, attrs
    )
