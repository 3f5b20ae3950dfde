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
 * Sign-up screen binding with a scrolling root and three inputs, the last for repeating the
 * password.
 */
public final class FragmentSignupBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final MaterialButton accept;
    @NonNull
    public final TextInputLayoutWithTitle input;
    @NonNull
    public final TextInputLayoutWithTitle inputPassword;
    @NonNull
    public final TextInputLayoutWithTitle inputPasswordConfirm;

    /**
     * The three guidelines and the text view are accepted but discarded; only the accept button
     * and the inputs stay reachable.
     */
    public FragmentSignupBinding(ScrollView rootView, MaterialButton accept, Guideline guideline, Guideline guideline1,
            Guideline guideline2, TextInputLayoutWithTitle input, TextInputLayoutWithTitle inputPassword,
            TextInputLayoutWithTitle inputPasswordConfirm, MaterialTextView view) {
        this.rootView = rootView;
        this.accept = accept;
        this.input = input;
        this.inputPassword = inputPassword;
        this.inputPasswordConfirm = inputPasswordConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
