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
 * Holds the views of one inflated layout. Only the root, the two buttons and the input are kept;
 * the guidelines and title are taken by the constructor but not stored.
 */
public final class FragmentAddPhoneBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton accept;

    @NonNull
    public final TextInputLayoutWithTitle inputNumber;

    @NonNull
    public final MaterialButton later;

    /**
     * Every view must be passed in this order even though the three guidelines and title are
     * discarded after the call.
     */
    public FragmentAddPhoneBinding(
        @NonNull final ScrollView rootView,
        @NonNull final MaterialButton accept,
        @NonNull final Guideline guideline,
        @NonNull final Guideline guideline2,
        @NonNull final Guideline guideline3,
        @NonNull final TextInputLayoutWithTitle inputNumber,
        @NonNull final MaterialButton later,
        @NonNull final MaterialTextView title
    ) {
        this.rootView = rootView;
        this.accept = accept;
        this.inputNumber = inputNumber;
        this.later = later;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
