package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import ua.drabetor.app.ui.views.TitledDatePickerDialogView;

/**
 * Holds the views of one inflated layout. The calendar card and the date selection row are
 * received but not stored; all other views are kept.
 */
public final class FragmentFilterDateBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final MaterialCalendarView calendarView;

    @NonNull
    public final CardView cvEndDate;

    @NonNull
    public final CardView cvStartDate;

    @NonNull
    public final TitledDatePickerDialogView tdpdvArrival;

    @NonNull
    public final TitledDatePickerDialogView tdpdvDeparture;

    @NonNull
    public final TextView txtClearFilters;

    /**
     * The three CardView arguments share a type; the first, cvCalendar, is dropped, so shifting
     * the order would store the wrong cards as cvEndDate and cvStartDate.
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

    /**
     * Returns the RelativeLayout root typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
