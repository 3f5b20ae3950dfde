/*
 * Binds the fragment_signin layout under a LinearLayout root. inflate builds it and bind looks up
 * seventeen required children by ID in a fixed order, throwing a NullPointerException that names
 * the first one missing. The constructor keeps eleven of those children in fields. These are the
 * buttons, the two TextInputLayoutWithTitle inputs, two ConstraintLayout Groups and the terms
 * text.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;
import ua.drabetor.app.design.TextInputLayoutWithTitle;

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
    /**
     * A ConstraintLayout Group applies its own visibility to every view it references. Changing
     * loginStateGroup or passwordStateGroup therefore shows or hides a whole set of views at once.
     */
    @NonNull
    public final Group loginStateGroup;
    @NonNull
    public final Group passwordStateGroup;
    @NonNull
    public final MaterialButton signUp;
    @NonNull
    public final MaterialTextView terms;

    /**
     * Parameter order matches bind's lookup order exactly. The Guidelines and the view, view1 and
     * view2 entries sit between the other arguments, so keep that order when adding or moving a
     * parameter.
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
        return rootView;
    }

    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the LinearLayout root itself comes back for bind to cast, while
        // parent still provides layout params.
        View root = inflater.inflate(R.layout.fragment_signin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSigninBinding bind(@NonNull View rootView) {
        // id always names the lookup under way, so the throw below reports the first missing
        // child, not the last one checked.
        int id;
        missingId: {
            id = R.id.accept;
            MaterialButton accept = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (accept == null) {
                break missingId;
            }

            id = R.id.facebook;
            MaterialButton facebook = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missingId;
            }

            id = R.id.forgot_password;
            MaterialButton forgotPassword = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.google;
            MaterialButton google = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (google == null) {
                break missingId;
            }

            // Guidelines are ConstraintLayout positioning helpers with no visible content; bind
            // still requires all three to exist, just like the buttons.
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.home;
            MaterialButton home = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.input;
            TextInputLayoutWithTitle input = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.input_password;
            TextInputLayoutWithTitle inputPassword = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
            if (inputPassword == null) {
                break missingId;
            }

            // loginStateGroup is looked up before the view, view1 and passwordStateGroup entries.
            // A layout that lacks several of these is reported by whichever comes first in this
            // order.
            id = R.id.login_state_group;
            Group loginStateGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (loginStateGroup == null) {
                break missingId;
            }

            // R.id.view is cast only to View, so a view of any type with that ID passes. view1 and
            // view2 must be MaterialTextView or their casts throw.
            id = R.id.view;
            View view = (View) ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view1;
            MaterialTextView view1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.password_state_group;
            Group passwordStateGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (passwordStateGroup == null) {
                break missingId;
            }

            id = R.id.sign_up;
            MaterialButton signUp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (signUp == null) {
                break missingId;
            }

            id = R.id.terms;
            MaterialTextView terms = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.view2;
            MaterialTextView view2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the seventeen found children are passed in the same
            // order they were looked up.
            return new FragmentSigninBinding((LinearLayout) rootView, accept, facebook,
                    forgotPassword, google, guideline, guideline1, guideline2, home, input,
                    inputPassword, loginStateGroup, view, view1, passwordStateGroup, signUp, terms,
                    view2);
        }
        // For example, if only terms were absent, the first fifteen lookups pass and id holds
        // R.id.terms when the block is left, so that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
