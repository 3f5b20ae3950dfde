/*
 * Builds its three child views in code and reads every setting from the InputField styleable
 * attributes once, at construction. The error line changes only through setError, which both the
 * text watcher and outside callers use. text is the one way to read the input back.
 */
package ua.drabetor.app.ui.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

import ua.drabetor.app.R

/**
 * Titled text field of the refund form: a title, the input and an error line under it. The
 * refund screen finds each field by its tag (the name the backend reports errors under).
 */
class InputField(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val input = EditText(context)
    private val error = TextView(context)

    /** The entered text, trimmed. */
    val text: String
        get() = input.text.toString().trim()

    init {
        orientation = VERTICAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.InputField)
        title.text = array.getString(R.styleable.InputField_fieldTitle)
        input.hint = array.getString(R.styleable.InputField_fieldHint)
        // setText runs before the text watcher is attached at the end of init, so the initial text
        // does not trigger setError(null).
        input.setText(array.getString(R.styleable.InputField_fieldText))
        // An absent fieldInputType leaves the field as plain text.
        input.inputType = array.getInt(R.styleable.InputField_fieldInputType, InputType.TYPE_CLASS_TEXT)
        // Falls back to the EditText's own imeOptions, so an unset attribute changes nothing.
        input.imeOptions = array.getInt(R.styleable.InputField_fieldImeOptions, input.imeOptions)
        array.getString(R.styleable.InputField_fieldDigits)?.let {
            // A digits attribute replaces the key listener, limiting typed characters to that set.
            input.keyListener = DigitsKeyListener.getInstance(it)
        }
        // 0, the default, means no limit. For example, fieldMaxLength=10 installs one LengthFilter
        // in place of any filters the EditText had.
        val maxLength = array.getInt(R.styleable.InputField_fieldMaxLength, 0)
        if (maxLength > 0) {
            input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        // Recycled after the last read; the TypedArray must not be used afterwards.
        array.recycle()
        error.setTextColor(context.getColor(android.R.color.holo_red_dark))
        // GONE until setError gets a non-empty message, so an empty error line takes no space.
        error.isVisible = false
        addView(title)
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(error)
        // Editing clears an error set by setError.
        input.doAfterTextChanged { setError(null) }
    }

    /** Shows the message under the input; null or empty hides it. */
    fun setError(message: CharSequence?) {
        error.text = message
        error.isVisible = !message.isNullOrEmpty()
    }
}
