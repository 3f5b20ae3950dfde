/*
 * Shows a title label above a date text and acts as the callback for a DatePickerDialog.
 * Construction inflates a layout, wraps its two text views in a ViewSortItemBinding, and fills
 * them from XML attributes, so the date text starts as dateInitialText. A date picked in the
 * dialog arrives in onDateSet, which shows it as dd.MM.yyyy and passes it to onDateChangeListener.
 * Assigning date shows it the same way, or shows the initial text when it is null.
 */
package ua.drabetor.app.ui.views

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewSortItemBinding

class TitledDatePickerDialogView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs), DatePickerDialog.OnDateSetListener {
    interface OnDateChangeListener {
        fun dateHasChanged(date: Date)
    }

    var dateInitialText: String = ""
    var titleText: String = ""
    private val viewBinding: ViewSortItemBinding
    var onDateChangeListener: OnDateChangeListener? = null
    /**
     * Setting null restores dateInitialText, so that text must already be set for it to show.
     */
    var date: Date? = null
        set(value) {
            field = value
            if (value != null) {
                (viewBinding.txtSortValue as TextView).text = sdf.format(value)
            } else (viewBinding.txtSortValue as TextView).text = dateInitialText
        }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Clearing drops the current time of day, so the Date falls at midnight of the picked day
        // in the default time zone.
        calendar.clear()
        // DatePicker gives the month zero-based, as Calendar expects, so 0 is January.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.YEAR, year)
        val calendarTime = calendar.time
        val sdf = SimpleDateFormat("dd.MM.yyyy")
        (viewBinding.txtSortValue as TextView).text = sdf.format(calendarTime)
        onDateChangeListener?.dateHasChanged(calendarTime)
    }

    init {
        //init view with inflater
        val view = LayoutInflater.from(context).inflate(R.layout.view_titled_date_picker, this, false)
        // The child is inflated unattached and then added, so this FrameLayout supplies its layout
        // params.
        addView(view)
        // A layout that lacks either ID makes construction fail with a NullPointerException.
        val txtDate = ViewBindings.findChildViewById<TextView>(view, R.id.txt_date)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_date))
        val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_title))
        // The root of the layout must be a LinearLayout, or this cast throws.
        viewBinding = ViewSortItemBinding(view as LinearLayout, txtDate, txtTitle)

        if (attrs != null) {
            val typedAttrs =
                    context.theme.obtainStyledAttributes(attrs, R.styleable.TitledDatePickerDialogView, 0, 0)
            try {
                titleText =
                        typedAttrs.getString(R.styleable.TitledDatePickerDialogView_view_title_text) ?: ""
                dateInitialText =
                        typedAttrs.getString(R.styleable.TitledDatePickerDialogView_date_initial_text) ?: ""
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute fails.
                typedAttrs.recycle()
            }
        }
        (viewBinding.txtSortValue as TextView).text = dateInitialText
        // Built with (root, date, title), the title view is held in imgCheck.
        (viewBinding.imgCheck as TextView).text = titleText
    }

    companion object {
        /**
         * Every instance of this view shares this one formatter.
         */
        private val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    }
}
