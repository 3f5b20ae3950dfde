package ua.drabetor.app.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ua.drabetor.app.design.R

/**
 * Hides the keyboard using the view's own context.
 */
fun hideKeyboardFrom(view: View) {
    hideKeyboardFrom(view.context, view)
}

fun hideKeyboardFrom(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the view's window token; the call has no effect if the view is not attached to a
    // window.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun EditText?.getTextStringOrEmpty(): String = this?.text?.toString().orEmpty()

fun EditText.update(newString: String) {
    // Skipping an unchanged value avoids re-firing text watchers and moving the cursor.
    if (newString != getTextStringOrEmpty()) {
        setText(newString)
    }
}

fun ImageView.setResourceOrEmpty(@DrawableRes resId: Int) {
    if (resId.isResourceValid()) {
        setImageResource(resId)
    } else {
        setImageDrawable(null)
    }
}


fun TextView.setPrice(price: Float) {
    this.text = this.resources.getString(R.string.label_price_template, price)
}

/**
 * Only View.NO_ID (-1) counts as invalid; any other value, including 0, passes.
 */
fun Int.isResourceValid() = this != View.NO_ID

fun TextView.setTextResOrEmpty(@StringRes resId: Int) {
    if (resId.isResourceValid()) {
        setText(resId)
    } else {
        text = ""
    }
}
