package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Sign-in screen binding; the two Group fields let the login step and the password step be shown
 * or hidden as whole sets.
 */
public final class FragmentSigninBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton accept;
    @NonNull
    public final MaterialButton facebook;
    @NonNull
    public final MaterialButton forgotPassword;
    @NonNull
    public final MaterialButton google;
    @NonNull
    public final MaterialButton home;
    @NonNull
    public final TextInputLayoutWithTitle input;
    @NonNull
    public final TextInputLayoutWithTitle inputPassword;
    @NonNull
    public final Group loginStateGroup;
    @NonNull
    public final Group passwordStateGroup;
    @NonNull
    public final MaterialButton signUp;
    @NonNull
    public final MaterialTextView terms;

    /**
     * Guidelines, the plain view and the extra text views are taken only to match the full view
     * list; none of them is stored, so only the fields below can be reached.
     */
    public FragmentSigninBinding(LinearLayout rootView, MaterialButton accept, MaterialButton facebook,
            MaterialButton forgotPassword, MaterialButton google, Guideline guideline, Guideline guideline1,
            Guideline guideline2, MaterialButton home, TextInputLayoutWithTitle input,
            TextInputLayoutWithTitle inputPassword, Group loginStateGroup, View view, MaterialTextView view1,
            Group passwordStateGroup, MaterialButton signUp, MaterialTextView terms, MaterialTextView view2) {
        this.rootView = rootView;
        this.accept = accept;
        this.facebook = facebook;
        this.forgotPassword = forgotPassword;
        this.google = google;
        this.home = home;
        this.input = input;
        this.inputPassword = inputPassword;
        this.loginStateGroup = loginStateGroup;
        this.passwordStateGroup = passwordStateGroup;
        this.signUp = signUp;
        this.terms = terms;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the LinearLayout passed in, whatever state group is showing.
        return rootView;
    }

}
