/*
 * A text input layout that can add an optional title view as its first child. The constructor
 * reads the title appearance, color, bottom margin and text from XML attributes and stores them in
 * fields. A non-blank title creates the title view and applies those stored values to it, while a
 * blank one removes the view. The setters update the stored field first and restyle the live view
 * only if one exists.
 */
package ua.drabetor.app.design

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import ua.drabetor.app.R
import ua.drabetor.app.design.R.styleable

/**
 * A [TextInputLayout] that can show a title above the input field.
 */
class TextInputLayoutWithTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : TextInputLayout(context, attrs) {

    /**
     * True exactly while titleTextView exists and is attached as a child.
     */
    @JvmField
    var isTitleTextEnabled: Boolean = false
    @JvmField
    var titleTextView: MaterialTextView? = null
    @JvmField
    var titleTextTextAppearance: Int = 0
    @JvmField
    var titleTextViewTextColor: ColorStateList? = null
    @JvmField
    var marginBottom: Int = 0

    init {
        // Attribute indexes follow the styleable array: 0 is the bottom margin, 1 the title text,
        // 2 the appearance and 3 the text color.
        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            styleable.TextInputLayoutWithTitle,
            0, 0
        )
        try {
            titleTextTextAppearance =
                a.getResourceId(2, 0)
            marginBottom = a.getDimensionPixelOffset(
                0,
                a.resources.getDimensionPixelOffset(R.dimen.textinput_title_text_margin_bottom)
            )
            if (a.hasValue(3)) {
                titleTextViewTextColor =
                    a.getColorStateList(3)
            }
            // This runs last so that the new title view picks up the appearance, color and margin
            // already read above.
            setTitleText(a.getText(1))
        } finally {
            // recycle is in finally so the TypedArray is returned even if a read throws.
            a.recycle()
        }
    }

    fun setTitleText(value: CharSequence?) {
        // Null, empty or whitespace-only titles remove the title view entirely rather than leaving
        // a blank line.
        if (value.isNullOrBlank()) {
            if (isTitleTextEnabled) {
                setTitleTextEnabled(false, null)
            }
        } else {
            if (!isTitleTextEnabled) {
                setTitleTextEnabled(true, value)
            }
            titleTextView?.text = value
            titleTextView?.isVisible = true
        }
    }

    fun setTitleBottomMargin(value: Int) {
        marginBottom = value
        titleTextView?.apply {
            // Each call replaces the view's layout params, so only the bottom margin survives and
            // any other margins are reset to 0.
            val layoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(
                    0,
                    0,
                    0,
                    value
                )
            }
            this.layoutParams = layoutParams
            requestLayout()
        }
    }

    fun setTitleTextEnabled(active: Boolean, titleText: CharSequence?) {
        // This guard makes repeated calls harmless and stops a second title view from being added.
        if (isTitleTextEnabled == active) {
            return
        }

        if (active) {
            titleTextView = MaterialTextView(context).also {
                it.id = R.id.textinput_title_text
                it.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                ViewCompat.setAccessibilityLiveRegion(it, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
                it.text = titleText
            }
            // The stored style values are applied before addView, so the title is never shown
            // unstyled.
            setTitleTextTextAppearance(titleTextTextAppearance)
            setTitleTextViewTextColor(titleTextViewTextColor)
            setTitleBottomMargin(marginBottom)
            // Index 0 places the title above the input field in the vertical layout.
            addView(this.titleTextView, 0)
        } else {
            titleTextView?.isVisible = false
            removeView(titleTextView)
            titleTextView = null
        }
        isTitleTextEnabled = active
    }

    fun setTitleTextTextAppearance(resId: Int) {
        titleTextTextAppearance = resId
        titleTextView?.also { TextViewCompat.setTextAppearance(it, resId) }
    }

    fun setTitleTextViewTextColor(color: ColorStateList?) {
        titleTextViewTextColor = color
        // A null color leaves the view's current color in place instead of clearing it.
        if (color != null) {
            titleTextView?.setTextColor(color)
        }
    }
}
