/*
 * Binds the fragment_filter_main layout, a ScrollView holding an apply button, four divider views
 * and distance and price DiscreteSeekBars with low and high labels. It also holds three selectable
 * rows for child categories, date and subways, with their label and value texts, plus a
 * clear-filters text. bind resolves twenty-one children in one fixed order and stops with a
 * NullPointerException naming the first missing id. The constructor keeps eighteen of them. The
 * three row labels txt_filter_category, txt_filter_date and txt_filter_subway must exist but are
 * dropped, while their value texts are kept.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import ua.drabetor.app.R;

public final class FragmentFilterMainBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button btnApply;

    /**
     * Plain View under divider_category; bind casts it only to View, so any view class is accepted
     * there.
     */
    @NonNull
    public final View dividerCategory;

    @NonNull
    public final View dividerDate;

    /**
     * A separate id from divider_subway; both are required by bind.
     */
    @NonNull
    public final View dividerMetroSubway;

    @NonNull
    public final View dividerSubway;

    /**
     * DiscreteSeekBar from the discreteseekbar library under dsb_distance; the binding sets no
     * range or value on it.
     */
    @NonNull
    public final DiscreteSeekBar dsbDistance;

    @NonNull
    public final DiscreteSeekBar dsbPrice;

    /**
     * RelativeLayout row under rl_select_child_categories; the binding exposes the whole row
     * container, not just its texts.
     */
    @NonNull
    public final RelativeLayout rlSelectChildCategories;

    @NonNull
    public final RelativeLayout rlSelectDate;

    @NonNull
    public final RelativeLayout rlSelectSubways;

    @NonNull
    public final TextView txtClearFilters;

    /**
     * High and low distance labels are separate TextViews, and bind looks up the high one first.
     */
    @NonNull
    public final TextView txtDistanceLabelHigh;

    @NonNull
    public final TextView txtDistanceLabelLow;

    /**
     * Value text for the category row; its sibling label txt_filter_category is required by bind
     * but not kept.
     */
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
     * The eleven TextView parameters and four View parameters can be swapped without a compile
     * error, so bind's argument list must keep exactly this order.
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
        // txtFilterCategory, txtFilterDate and txtFilterSubway are skipped between these
        // assignments; only their value counterparts are stored.
        this.txtFilterCategoryValue = txtFilterCategoryValue;
        this.txtFilterDateValue = txtFilterDateValue;
        this.txtFilterSubwayValue = txtFilterSubwayValue;
        this.txtPriceLabelHigh = txtPriceLabelHigh;
        this.txtPriceLabelLow = txtPriceLabelLow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the ScrollView root is returned for bind.
        View root = inflater.inflate(R.layout.fragment_filter_main, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterMainBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; with twenty-one checks, it pins down which one
        // broke.
        int id;
        missingId: {
            id = R.id.btn_apply;
            Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.divider_category;
            // Casting to View cannot fail for a found view, so for the four dividers only absence
            // can stop bind.
            View dividerCategory = (View) ViewBindings.findChildViewById(rootView, id);
            if (dividerCategory == null) {
                break missingId;
            }

            id = R.id.divider_date;
            View dividerDate = (View) ViewBindings.findChildViewById(rootView, id);
            if (dividerDate == null) {
                break missingId;
            }

            id = R.id.divider_metro_subway;
            View dividerMetroSubway = (View) ViewBindings.findChildViewById(rootView, id);
            if (dividerMetroSubway == null) {
                break missingId;
            }

            id = R.id.divider_subway;
            View dividerSubway = (View) ViewBindings.findChildViewById(rootView, id);
            if (dividerSubway == null) {
                break missingId;
            }

            id = R.id.dsb_distance;
            // The cast requires a DiscreteSeekBar; a platform SeekBar under dsb_distance would
            // throw ClassCastException.
            DiscreteSeekBar dsbDistance = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (dsbDistance == null) {
                break missingId;
            }

            id = R.id.dsb_price;
            DiscreteSeekBar dsbPrice = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (dsbPrice == null) {
                break missingId;
            }

            id = R.id.rl_select_child_categories;
            RelativeLayout rlSelectChildCategories = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSelectChildCategories == null) {
                break missingId;
            }

            id = R.id.rl_select_date;
            RelativeLayout rlSelectDate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSelectDate == null) {
                break missingId;
            }

            id = R.id.rl_select_subways;
            RelativeLayout rlSelectSubways = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSelectSubways == null) {
                break missingId;
            }

            id = R.id.txt_clear_filters;
            TextView txtClearFilters = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtClearFilters == null) {
                break missingId;
            }

            id = R.id.txt_distance_label_high;
            TextView txtDistanceLabelHigh = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDistanceLabelHigh == null) {
                break missingId;
            }

            id = R.id.txt_distance_label_low;
            TextView txtDistanceLabelLow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDistanceLabelLow == null) {
                break missingId;
            }

            // Row label for categories; it is found and checked here, then passed to the
            // constructor and not kept.
            id = R.id.txt_filter_category;
            TextView txtFilterCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFilterCategory == null) {
                break missingId;
            }

            id = R.id.txt_filter_category_value;
            TextView txtFilterCategoryValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFilterCategoryValue == null) {
                break missingId;
            }

            id = R.id.txt_filter_date;
            TextView txtFilterDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFilterDate == null) {
                break missingId;
            }

            id = R.id.txt_filter_date_value;
            TextView txtFilterDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFilterDateValue == null) {
                break missingId;
            }

            id = R.id.txt_filter_subway;
            TextView txtFilterSubway = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFilterSubway == null) {
                break missingId;
            }

            id = R.id.txt_filter_subway_value;
            TextView txtFilterSubwayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFilterSubwayValue == null) {
                break missingId;
            }

            // The price labels come last, so they are reported only if every earlier view was
            // found.
            id = R.id.txt_price_label_high;
            TextView txtPriceLabelHigh = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPriceLabelHigh == null) {
                break missingId;
            }

            id = R.id.txt_price_label_low;
            TextView txtPriceLabelLow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPriceLabelLow == null) {
                break missingId;
            }

            // The argument order matches the constructor exactly; the root must be a ScrollView.
            return new FragmentFilterMainBinding((ScrollView) rootView, btnApply, dividerCategory,
                    dividerDate, dividerMetroSubway, dividerSubway, dsbDistance, dsbPrice,
                    rlSelectChildCategories, rlSelectDate, rlSelectSubways, txtClearFilters,
                    txtDistanceLabelHigh, txtDistanceLabelLow, txtFilterCategory,
                    txtFilterCategoryValue, txtFilterDate, txtFilterDateValue, txtFilterSubway,
                    txtFilterSubwayValue, txtPriceLabelHigh, txtPriceLabelLow);
        }
        // For example, a missing dsb_price leaves id at R.id.dsb_price and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
