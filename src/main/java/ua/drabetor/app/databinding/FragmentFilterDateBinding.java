/*
 * Binds the fragment_filter_date layout under a RelativeLayout root. It holds an apply button, a
 * MaterialCalendarView inside a card, start and end date cards, a select-date container, two
 * TitledDatePickerDialogView fields and a clear-filters text. bind resolves nine children in a
 * fixed order and throws naming the first one absent. All but the calendar card and the
 * select-date container become public fields.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.TitledDatePickerDialogView;

public final class FragmentFilterDateBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnApply;

    /**
     * Calendar widget from the materialcalendarview library, cast from the view under
     * calendar_view; the binding only hands it out.
     */
    @NonNull
    public final MaterialCalendarView calendarView;

    @NonNull
    public final CardView cvEndDate;

    @NonNull
    public final CardView cvStartDate;

    /**
     * App view from the ui.views package, found under tdpdv_arrival; the cast requires that class
     * or a subclass.
     */
    @NonNull
    public final TitledDatePickerDialogView tdpdvArrival;

    @NonNull
    public final TitledDatePickerDialogView tdpdvDeparture;

    @NonNull
    public final TextView txtClearFilters;

    /**
     * cvCalendar and llSelectDate are received so bind can require them, but they are not
     * assigned; the other eight are.
     */
    public FragmentFilterDateBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final Button btnApply,
        @NonNull final MaterialCalendarView calendarView,
        @NonNull final CardView cvCalendar,
        @NonNull final CardView cvEndDate,
        @NonNull final CardView cvStartDate,
        @NonNull final LinearLayout llSelectDate,
        @NonNull final TitledDatePickerDialogView tdpdvArrival,
        @NonNull final TitledDatePickerDialogView tdpdvDeparture,
        @NonNull final TextView txtClearFilters
    ) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.calendarView = calendarView;
        this.cvEndDate = cvEndDate;
        this.cvStartDate = cvStartDate;
        this.tdpdvArrival = tdpdvArrival;
        this.tdpdvDeparture = tdpdvDeparture;
        this.txtClearFilters = txtClearFilters;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view equal to the layout root.
        View root = inflater.inflate(R.layout.fragment_filter_date, parent, false);
        // Callers passing true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterDateBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the nine lookups so the break path knows which one failed.
        missingId: {
            id = R.id.btn_apply;
            Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.calendar_view;
            MaterialCalendarView calendarView = (MaterialCalendarView) ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            // cv_calendar is searched after calendar_view, so if both are missing the error names
            // calendar_view.
            id = R.id.cv_calendar;
            CardView cvCalendar = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvCalendar == null) {
                break missingId;
            }

            id = R.id.cv_end_date;
            CardView cvEndDate = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvEndDate == null) {
                break missingId;
            }

            id = R.id.cv_start_date;
            CardView cvStartDate = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvStartDate == null) {
                break missingId;
            }

            id = R.id.ll_select_date;
            LinearLayout llSelectDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSelectDate == null) {
                break missingId;
            }

            // Arrival is resolved before departure; both must be the same view class.
            id = R.id.tdpdv_arrival;
            TitledDatePickerDialogView tdpdvArrival = (TitledDatePickerDialogView) ViewBindings.findChildViewById(rootView, id);
            if (tdpdvArrival == null) {
                break missingId;
            }

            id = R.id.tdpdv_departure;
            TitledDatePickerDialogView tdpdvDeparture = (TitledDatePickerDialogView) ViewBindings.findChildViewById(rootView, id);
            if (tdpdvDeparture == null) {
                break missingId;
            }

            id = R.id.txt_clear_filters;
            TextView txtClearFilters = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtClearFilters == null) {
                break missingId;
            }

            // The argument order mirrors both the lookup order and the constructor's parameters.
            return new FragmentFilterDateBinding((RelativeLayout) rootView, btnApply, calendarView,
                    cvCalendar, cvEndDate, cvStartDate, llSelectDate, tdpdvArrival, tdpdvDeparture,
                    txtClearFilters);
        }
        // For example, a missing ll_select_date gives a message ending in id/ll_select_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
