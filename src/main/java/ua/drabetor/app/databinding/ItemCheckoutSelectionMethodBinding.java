/*
 * Binds the item_checkout_selection_method layout under a LinearLayoutCompat root. inflate builds
 * it and bind finds twenty required children by ID in a fixed order, throwing a
 * NullPointerException that names the first one missing. The constructor keeps fourteen of them in
 * fields. Among them are the selection radio button, title and subtitle texts with their icons,
 * the phone input and checkPhone button, and the amount, firstPart, partCount and partPrice views.
 * The rest are the additionalInfo container and warningDescription.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

import ua.drabetor.app.R;

public final class ItemCheckoutSelectionMethodBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    /**
     * A nested ConstraintLayout found by ID like the other children; bind throws if it is absent.
     */
    @NonNull
    public final ConstraintLayout additionalInfo;
    @NonNull
    public final MaterialTextView amount;
    @NonNull
    public final MaterialButton checkPhone;
    @NonNull
    public final AppCompatImageView endIcon;
    @NonNull
    public final MaterialTextView firstPart;
    /**
     * PowerSpinnerView comes from the skydoves PowerSpinner library; bind's cast fails if the
     * layout declares another spinner class at part_count.
     */
    @NonNull
    public final PowerSpinnerView partCount;
    @NonNull
    public final MaterialTextView partPrice;
    /**
     * A plain Material TextInputLayout, unlike the TextInputLayoutWithTitle used by the sign-in
     * screens; its text is reached through getEditText().
     */
    @NonNull
    public final TextInputLayout phone;
    @NonNull
    public final MaterialTextView phoneTitle;
    /**
     * Each row's binding holds its own radio button; nothing in this binding links it to the
     * buttons of other rows.
     */
    @NonNull
    public final MaterialRadioButton selection;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final AppCompatImageView titleIcon;

    /**
     * Looked up last in bind, so a layout missing only this view passes all nineteen earlier
     * lookups before failing.
     */
    @NonNull
    public final MaterialTextView warningDescription;

    /**
     * Parameters follow bind's lookup order. Fourteen of the twenty children are assigned to
     * fields, so a new parameter must go in the same slot as its lookup.
     */
    public ItemCheckoutSelectionMethodBinding(LinearLayoutCompat rootView, ConstraintLayout additionalInfo,
            MaterialTextView amount, MaterialTextView view, MaterialButton checkPhone, AppCompatImageView endIcon,
            MaterialTextView firstPart, MaterialTextView view1, ConstraintLayout layout, PowerSpinnerView partCount,
            MaterialTextView view2, MaterialTextView partPrice, MaterialTextView view3, TextInputLayout phone,
            MaterialTextView phoneTitle, MaterialRadioButton selection, MaterialTextView subtitle,
            MaterialTextView title, AppCompatImageView titleIcon, LinearLayout layout1,
            MaterialTextView warningDescription) {
        this.rootView = rootView;
        this.additionalInfo = additionalInfo;
        this.amount = amount;
        this.checkPhone = checkPhone;
        this.endIcon = endIcon;
        this.firstPart = firstPart;
        this.partCount = partCount;
        this.partPrice = partPrice;
        this.phone = phone;
        this.phoneTitle = phoneTitle;
        this.selection = selection;
        this.subtitle = subtitle;
        this.title = title;
        this.titleIcon = titleIcon;
        this.warningDescription = warningDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckoutSelectionMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckoutSelectionMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the LinearLayoutCompat root rather than the
        // parent; the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.item_checkout_selection_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckoutSelectionMethodBinding bind(@NonNull View rootView) {
        // id names the lookup under way, so after a break it identifies the first absent child in
        // the order below.
        int id;
        missingId: {
            id = R.id.additional_info;
            ConstraintLayout additionalInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (additionalInfo == null) {
                break missingId;
            }

            id = R.id.amount;
            MaterialTextView amount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            // view, view1, view2 and view3 must all be MaterialTextView; bind requires each of
            // them even though none gets a field.
            id = R.id.view;
            MaterialTextView view = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.check_phone;
            MaterialButton checkPhone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (checkPhone == null) {
                break missingId;
            }

            id = R.id.end_icon;
            AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.first_part;
            MaterialTextView firstPart = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstPart == null) {
                break missingId;
            }

            id = R.id.view1;
            MaterialTextView view1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // layout and layout1 are different container types, a ConstraintLayout here and a
            // LinearLayout further down; each cast fails if its ID belongs to another class.
            id = R.id.layout;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // part_count is looked up before part_price, so if both are absent the message names
            // part_count.
            id = R.id.part_count;
            PowerSpinnerView partCount = (PowerSpinnerView) ViewBindings.findChildViewById(rootView, id);
            if (partCount == null) {
                break missingId;
            }

            id = R.id.view2;
            MaterialTextView view2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.part_price;
            MaterialTextView partPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (partPrice == null) {
                break missingId;
            }

            id = R.id.view3;
            MaterialTextView view3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The phone lookup needs a TextInputLayout; a TextInputLayoutWithTitle would pass only
            // if it extends that class.
            id = R.id.phone;
            TextInputLayout phone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phone_title;
            MaterialTextView phoneTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneTitle == null) {
                break missingId;
            }

            id = R.id.selection;
            MaterialRadioButton selection = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (selection == null) {
                break missingId;
            }

            id = R.id.subtitle;
            MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_icon;
            AppCompatImageView titleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            id = R.id.layout1;
            LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.warning_description;
            MaterialTextView warningDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (warningDescription == null) {
                break missingId;
            }

            // The root must be an androidx LinearLayoutCompat. That class does not extend
            // android.widget.LinearLayout, so a plain LinearLayout root throws ClassCastException
            // here.
            return new ItemCheckoutSelectionMethodBinding((LinearLayoutCompat) rootView,
                    additionalInfo, amount, view, checkPhone, endIcon, firstPart, view1, layout,
                    partCount, view2, partPrice, view3, phone, phoneTitle, selection, subtitle,
                    title, titleIcon, layout1, warningDescription);
        }
        // For example, with only title_icon absent, the first seventeen lookups pass, id holds
        // R.id.title_icon at the break, and its package:id/title_icon name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
