package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Holds the views of one inflated layout. Each value text is kept but the matching category, date
 * and subway label views are dropped, so only the value side can be updated through this class.
 */
public final class FragmentFilterMainBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final View dividerCategory;

    @NonNull
    public final View dividerDate;

    @NonNull
    public final View dividerMetroSubway;

    @NonNull
    public final View dividerSubway;

    @NonNull
    public final DiscreteSeekBar dsbDistance;

    @NonNull
    public final DiscreteSeekBar dsbPrice;

    @NonNull
    public final RelativeLayout rlSelectChildCategories;

    @NonNull
    public final RelativeLayout rlSelectDate;

    @NonNull
    public final RelativeLayout rlSelectSubways;

    @NonNull
    public final TextView txtClearFilters;

    @NonNull
    public final TextView txtDistanceLabelHigh;

    @NonNull
    public final TextView txtDistanceLabelLow;

    @NonNull
    public final TextView txtFilterCategoryValue;

    @NonNull
    public final TextView txtFilterDateValue;

    @NonNull
    public final TextView txtFilterSubwayValue;

    @NonNull
    public final TextView txtPriceLabelHigh;

    @NonNull
    public final TextView txtPriceLabelLow;

    /**
     * Label and value arguments for the same filter are adjacent and share the TextView type. In
     * each pair the first is discarded and the second stored, so swapping a pair compiles yet
     * binds the static label as the value.
     */
    public FragmentFilterMainBinding(
        @NonNull final ScrollView rootView,
        @NonNull final Button btnApply,
        @NonNull final View dividerCategory,
        @NonNull final View dividerDate,
        @NonNull final View dividerMetroSubway,
        @NonNull final View dividerSubway,
        @NonNull final DiscreteSeekBar dsbDistance,
        @NonNull final DiscreteSeekBar dsbPrice,
        @NonNull final RelativeLayout rlSelectChildCategories,
        @NonNull final RelativeLayout rlSelectDate,
        @NonNull final RelativeLayout rlSelectSubways,
        @NonNull final TextView txtClearFilters,
        @NonNull final TextView txtDistanceLabelHigh,
        @NonNull final TextView txtDistanceLabelLow,
        @NonNull final TextView txtFilterCategory,
        @NonNull final TextView txtFilterCategoryValue,
        @NonNull final TextView txtFilterDate,
        @NonNull final TextView txtFilterDateValue,
        @NonNull final TextView txtFilterSubway,
        @NonNull final TextView txtFilterSubwayValue,
        @NonNull final TextView txtPriceLabelHigh,
        @NonNull final TextView txtPriceLabelLow
    ) {
        // Every field below is assigned exactly once here; the three label arguments are never
        // assigned to anything.
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.dividerCategory = dividerCategory;
        this.dividerDate = dividerDate;
        this.dividerMetroSubway = dividerMetroSubway;
        this.dividerSubway = dividerSubway;
        this.dsbDistance = dsbDistance;
        this.dsbPrice = dsbPrice;
        this.rlSelectChildCategories = rlSelectChildCategories;
        this.rlSelectDate = rlSelectDate;
        this.rlSelectSubways = rlSelectSubways;
        this.txtClearFilters = txtClearFilters;
        this.txtDistanceLabelHigh = txtDistanceLabelHigh;
        this.txtDistanceLabelLow = txtDistanceLabelLow;
        this.txtFilterCategoryValue = txtFilterCategoryValue;
        this.txtFilterDateValue = txtFilterDateValue;
        this.txtFilterSubwayValue = txtFilterSubwayValue;
        this.txtPriceLabelHigh = txtPriceLabelHigh;
        this.txtPriceLabelLow = txtPriceLabelLow;
    }

    /**
     * Returns the ScrollView root typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
