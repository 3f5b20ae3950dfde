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
 * the guidelines and title are accepted by the constructor and then dropped, so code needing them
 * must look them up from the root.
 */
public final class FragmentAddEmailBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton accept;

    @NonNull
    public final TextInputLayoutWithTitle inputNumber;

    @NonNull
    public final MaterialButton later;

    /**
     * Callers must pass every view, including ones this class does not store, so the argument list
     * must match the order written here.
     */
    public FragmentAddEmailBinding(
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
