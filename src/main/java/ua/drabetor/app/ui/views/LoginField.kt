/*
 * Builds a login input from an inflated layout, setting the hint and input type from XML
 * attributes. A text watcher and a focus listener show a clear icon for text and e-mail fields, or
 * a visibility toggle for password fields. The EditText's current inputType is the shared flag
 * that tells the listeners which mode is active, and isPasswordVisible tracks the toggle. setError
 * shows a message and an error background, and the next edit removes both.
 */
package ua.drabetor.app.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewLoginFieldBinding
import ua.drabetor.app.setVisibility
import android.view.View
import android.widget.EditText
import android.widget.ImageView

class LoginField : FrameLayout {

    /**
     * Bound to the view added in the constructor, so it is usable only after the constructor body
     * runs.
     */
    private val viewBinding: ViewLoginFieldBinding

    /**
     * Both backgrounds are loaded once and swapped on fieldContainer by setError and by text
     * changes.
     */
    private var errorDrawable: Drawable? = null
    private var defaultDrawable: Drawable? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Inflating with this as parent but not attached lets the layout params resolve, and
        // addView then attaches it exactly once.
        val view = LayoutInflater.from(context).inflate(R.layout.view_login_field, this, false)
        addView(view)
        viewBinding = ViewLoginFieldBinding.bind(view)

        errorDrawable = ContextCompat.getDrawable(context, R.drawable.bg_login_fields_error)
        defaultDrawable = ContextCompat.getDrawable(context, R.drawable.bg_login_fields)

        // Attributes are read by position, so 0 and 1 must match the order of the LoginField
        // styleable; the array is recycled once both are read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.LoginField)

        // Index 0: hint text
        (viewBinding.input as EditText).hint = array.getString(0)

        // Index 1: field type (1 - text, 2 - e-mail, 3 - password)
        when (array.getInt(1, 1)) {
            // With no attribute set the default 1 gives plain text; any value other than 1 to 3
            // leaves the layout's own input type.
            1 -> (viewBinding.input as EditText).inputType = InputType.TYPE_CLASS_TEXT
            2 -> (viewBinding.input as EditText).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // The clear icon starts hidden because password fields use the visibility icon
            // instead.
            3 -> {
                (viewBinding.input as EditText).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                (viewBinding.clearIcon as ImageView).isGone = true
            }
        }

        array.recycle()

        (viewBinding.input as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Any edit restores the default background and hides the message from setError, so an
            // error lasts only until the user types.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                (viewBinding.fieldContainer as View).background = defaultDrawable
                viewBinding.error.text = ""
                viewBinding.error.isGone = true

                // Both password forms count as password mode, so after the toggle sets
                // VISIBLE_PASSWORD the field still shows the visibility icon and not the clear
                // icon.
                if ((viewBinding.input as EditText).inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                    (viewBinding.input as EditText).inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                ) {
                    (viewBinding.visibilityIcon as ImageView).isVisible = true
                    return
                }

                (viewBinding.clearIcon as ImageView).isVisible = true
            }

            // After each change, whichever icon belongs to the current mode follows whether the
            // text is non-empty.
            override fun afterTextChanged(editable: Editable) {
                if ((viewBinding.input as EditText).inputType != (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) &&
                    (viewBinding.input as EditText).inputType != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                ) {
                    (viewBinding.clearIcon as ImageView).setVisibility(editable.isNotEmpty())
                    return
                }
                (viewBinding.visibilityIcon as ImageView).setVisibility(editable.isNotEmpty())
            }
        })

        (viewBinding.input as EditText).onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if ((viewBinding.input as EditText).inputType != (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) &&
                (viewBinding.input as EditText).inputType != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            ) {
                (viewBinding.clearIcon as ImageView).setVisibility(hasFocus && (viewBinding.input as EditText).text.isNotEmpty())
                return@OnFocusChangeListener
            }
            (viewBinding.visibilityIcon as ImageView).setVisibility(hasFocus && (viewBinding.input as EditText).text.isNotEmpty())
        }

        (viewBinding.clearIcon as ImageView).setOnClickListener {
            (viewBinding.input as EditText).text.clear()
        }

        (viewBinding.visibilityIcon as ImageView).setOnClickListener {
            // The first tap finds false, switches to VISIBLE_PASSWORD and the visible icon; the
            // next tap restores the masked type.
            if (isPasswordVisible) {
                (viewBinding.visibilityIcon as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_visibility_off_black_18dp
                    )
                )
                (viewBinding.input as EditText).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                isPasswordVisible = false
            } else {
                isPasswordVisible = true
                (viewBinding.visibilityIcon as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_visibility_black_18dp
                    )
                )
                (viewBinding.input as EditText).inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
        }
    }

    /**
     * The setter goes through setText, which fires the watcher above and so also clears any shown
     * error.
     */
    var text: String
        get() {
            return (viewBinding.input as EditText).text.toString()
        }
        set(value) {
            (viewBinding.input as EditText).setText(value)
        }

    private var isPasswordVisible = false

    fun setError(msg: String) {
        viewBinding.error.text = msg
        // An empty message hides the label, but the background still turns to the error drawable.
        viewBinding.error.isGone = TextUtils.isEmpty(msg)
        (viewBinding.fieldContainer as View).background = errorDrawable
    }
}
