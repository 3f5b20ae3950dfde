/*
 * Helpers that build and show dialogs, hide the soft keyboard and attach a scroll callback to a
 * RecyclerView. Each dialog helper makes its own builder, wires buttons that dismiss the dialog or
 * pass the user's choice to a caller lambda, and shows the dialog at once, so nothing is returned.
 * The city chooser falls back to the stored city id, read through the dependency container, when
 * no id is passed.
 */
package ua.drabetor.app.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.model.City
import ua.drabetor.app.toast
import ua.drabetor.app.ui.adapter.CitiesAdapter
import ua.drabetor.app.utils.Prefs

/**
 * Hides the keyboard for whichever window the given view belongs to, found through that view's
 * window token.
 */
fun hideKeyboard(activity: Activity, view: View) {
	val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The Yes button opens the auth screen from this context, and the No button only closes the
 * dialog.
 */
fun Context.showAuthNeededAlert(messageRes: Int) {
	AlertDialog.Builder(this)
			.setMessage(messageRes)
			.setPositiveButton(R.string.button_yes) { _, _ ->
				startActivity(AuthActivity.intent(this))
			}
			.setNegativeButton(R.string.button_no) { dialog, _ -> dialog.dismiss() }
			.show()
}

fun showCityChoiceAlert(context: Context, choices: List<City>, preselect: Boolean = true, selectedId: Long? = null, onCitySelected: (DialogInterface, City) -> Unit) {
	val dialog = androidx.appcompat.app.AlertDialog.Builder(context)
	dialog.setTitle(R.string.title_select_city)
	val cities = mutableListOf<City>()
	// The six top-priority cities first, the rest alphabetically
	cities.addAll(choices.sortedBy { it.priority }.take(6))
	// With 6 or fewer cities the range 6..lastIndex is empty, so nothing is added here. With 10
	// cities, priority positions 6 to 9 are re-sorted by title and follow the first six.
	cities.addAll(choices.sortedBy { it.priority }.slice(6..choices.lastIndex).sortedBy { it.title })
	val kodein: Kodein by closestKodein(context)
	val prefs: Prefs by kodein.instance()
	var selectedPosition = -1
	if (preselect) {
		val item = cities.find {
			// Elvis binds tighter than ==, so a non-null selectedId wins. The id saved under
			// selectedCityId is used only when selectedId is null.
			it.id == selectedId ?: prefs.getLong("selectedCityId")
		}
		// If no city matches, indexOf(null) gives -1 and no row is marked.
		selectedPosition = cities.indexOf(item)
	}
	val adapter = CitiesAdapter(context, R.layout.view_city_item, R.id.txt_city, cities.toMutableList(), selectedPosition)
	val callback = DialogInterface.OnClickListener { dialog, which ->
		onCitySelected(dialog, cities[which])
		dialog.dismiss()
	}
	// The dialog's checked item is -1; the preselected row reaches the adapter only as
	// selectedPosition.
	dialog.setSingleChoiceItems(adapter, -1, callback)
	dialog.show()
}


fun Context.showFieldedDialog(
	titleRes: Int,
	positiveTextRes: Int,
	negativeTextRes: Int,
	hintRes: Int,
	intitialValue: String,
	emptyFieldErrorMsg: String,
	maxLength: Int,
	editTextInputType: Int,
	themeResId: Int,
	callback: (dialog: DialogInterface, s: String) -> Unit
) {
	val dialog = androidx.appcompat.app.AlertDialog.Builder(this, themeResId)
	dialog.setTitle(titleRes)
	// The initial value is shown as the dialog message, and the input field itself starts empty.
	dialog.setMessage(intitialValue)
	val density = resources.displayMetrics.density
	val editText = EditText(this)
	editText.setHint(hintRes)
	editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
	editText.inputType = editTextInputType
	// Blank input shows a toast instead of calling callback.
	dialog.setPositiveButton(positiveTextRes) { d, _ ->
		if (!TextUtils.isEmpty(editText.text.toString())) {
			callback(d, editText.text.toString())
		} else {
			toast(emptyFieldErrorMsg)
		}
	}
	dialog.setNegativeButton(negativeTextRes) { d, _ ->
		d.dismiss()
	}
	val alertDialog = dialog.create()
	// Attach the input field with custom horizontal spacing
	// Insets are in dp scaled by density. For example, density 2.0 gives 38px on the left and 28px
	// on the right.
	alertDialog.setView(editText, (19 * density).toInt(), 0, (14 * density).toInt(), 0)
	// Tapping outside does not cancel, so the user has to press a button.
	alertDialog.setCanceledOnTouchOutside(false)
	alertDialog.show()
}

fun showOkDialog(
	context: Context,
	titleRes: Int? = null,
	messageRes: Int,
	extraField: Int?,
	themeResId: Int = R.style.AppAlertDialog, callback: (() -> Unit)? = null
) {
	val dialog = androidx.appcompat.app.AlertDialog.Builder(context, themeResId)
	titleRes?.let { dialog.setTitle(it) }
	dialog.setMessage(context.getText(messageRes))
	// The listener dismisses first and then runs the optional callback. When titleRes is null, no
	// title is set.
	val clickListener = DialogInterface.OnClickListener { d, _ ->
		d.dismiss()
		callback?.invoke()
	}
	dialog.setNeutralButton(context.getText(R.string.ok), clickListener)
	dialog.show()
}

// Calls onScrolled on every scroll event while predicate holds
fun RecyclerView.addOnPagedScrollListener(predicate: () -> Boolean, onScrolled: () -> Unit) {
	addOnScrollListener(object : RecyclerView.OnScrollListener() {
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			// The predicate is called again on every scroll event, so the caller can turn paging
			// on and off without removing the listener.
			if (predicate()) {
				onScrolled.invoke()
			}
		}
	})
}
