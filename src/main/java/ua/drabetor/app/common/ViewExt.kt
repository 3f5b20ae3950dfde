/*
 * Extension helpers for views: hiding the soft keyboard through the input method service, reading
 * and updating EditText text without redundant writes, and binding drawable or string resources
 * where View.NO_ID means clear the view. It also formats a price from a string template and shows
 * a red error snackbar.
 */
package ua.drabetor.app.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.android.material.snackbar.BaseTransientBottomBar

import ua.drabetor.app.R
import ua.drabetor.app.design.snackbar.SimpleCustomSnackbar

fun View.hideKeyboardFrom() {
    context.hideKeyboardFrom(this)
}

fun Context.hideKeyboardFrom(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun EditText?.getTextStringOrEmpty(): String = this?.text?.toString().orEmpty()

fun EditText.update(newString: String) {
    // Equal text is skipped because setText resets the cursor and fires text watchers again, which
    // matters when state echoes back what the user typed.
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
 * View.NO_ID is -1, so only -1 counts as missing and 0 still passes.
 */
fun Int.isResourceValid() = this != View.NO_ID

fun TextView.setTextResOrEmpty(@StringRes resId: Int) {
    if (resId.isResourceValid()) {
        setText(resId)
    } else {
        text = ""
    }
}

/**
 * Shows the message in a short red snackbar anchored to this view.
 */
fun View.showErrorMessage(message: String) {
    SimpleCustomSnackbar.make(this, message, BaseTransientBottomBar.LENGTH_SHORT, null, R.color.red_alert)?.show()
}
