/*
 * Binds the fragment_signup layout, whose root is a ScrollView. inflate builds the tree and bind
 * finds eight required children by ID in a fixed order, throwing a NullPointerException that names
 * the first missing one. The binding keeps the accept button and the input, inputPassword and
 * inputPasswordConfirm fields of type TextInputLayoutWithTitle, along with the root.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;
import ua.drabetor.app.design.TextInputLayoutWithTitle;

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
     * Parameters follow bind's lookup order. Of the eight children, accept and the three inputs
     * are assigned to fields.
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

    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the ScrollView root rather than the parent; attaching
        // is done separately when requested.
        View root = inflater.inflate(R.layout.fragment_signup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignupBinding bind(@NonNull View rootView) {
        // id holds the ID of each lookup as it runs, so a break leaves it naming the missing
        // child.
        int id;
        missingId: {
            id = R.id.accept;
            MaterialButton accept = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (accept == null) {
                break missingId;
            }

            // The three Guidelines are ConstraintLayout helpers that bind requires even though
            // they draw nothing.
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

            id = R.id.input_password_confirm;
            TextInputLayoutWithTitle inputPasswordConfirm = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
            if (inputPasswordConfirm == null) {
                break missingId;
            }

            // view must be a MaterialTextView; a plain TextView at this ID fails the cast.
            id = R.id.view;
            MaterialTextView view = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root must be a ScrollView or this cast throws ClassCastException.
            return new FragmentSignupBinding((ScrollView) rootView, accept, guideline, guideline1,
                    guideline2, input, inputPassword, inputPasswordConfirm, view);
        }
        // E.g. if input_password_confirm were the only one absent, six lookups pass, id then holds
        // R.id.input_password_confirm, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
