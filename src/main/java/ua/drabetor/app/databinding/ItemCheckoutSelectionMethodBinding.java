package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Binding for one checkout method row: a radio button, a title block, and an extra section with
 * part payment and phone check views.
 */
public final class ItemCheckoutSelectionMethodBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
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
    @NonNull
    public final PowerSpinnerView partCount;
    @NonNull
    public final MaterialTextView partPrice;
    @NonNull
    public final TextInputLayout phone;
    @NonNull
    public final MaterialTextView phoneTitle;
    @NonNull
    public final MaterialRadioButton selection;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final AppCompatImageView titleIcon;

    @NonNull
    public final MaterialTextView warningDescription;

    /**
     * Eight of the twenty-one arguments (view, view1 to view3, layout, layout1, and the unnamed
     * text views) are not stored, so the order of arguments must match the layout exactly even for
     * views nothing uses.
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
        // The last field set; adding a stored view means adding both a field and an assignment
        // here.
        this.warningDescription = warningDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
