package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Holds the views of one inflated layout. The root, both buttons beside accept, accept itself and
 * the code input are kept; guidelines, subtitle and title are received but not stored.
 */
public final class FragmentAddPhoneConfirmationBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton accept;

    @NonNull
    public final MaterialButton changeNumber;

    @NonNull
    public final TextInputLayoutWithTitle inputCode;

    @NonNull
    public final MaterialButton sendSms;

    /**
     * The argument order interleaves kept and dropped views, so swapping two buttons of the same
     * type would compile and silently rebind the wrong one.
     */
    public FragmentAddPhoneConfirmationBinding(
        @NonNull final ScrollView rootView,
        @NonNull final MaterialButton accept,
        @NonNull final MaterialButton changeNumber,
        @NonNull final Guideline guideline,
        @NonNull final Guideline guideline2,
        @NonNull final Guideline guideline3,
        @NonNull final TextInputLayoutWithTitle inputCode,
        @NonNull final MaterialTextView subtitle,
        @NonNull final MaterialButton sendSms,
        @NonNull final MaterialTextView title
    ) {
        this.rootView = rootView;
        this.accept = accept;
        this.changeNumber = changeNumber;
        this.inputCode = inputCode;
        this.sendSms = sendSms;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
