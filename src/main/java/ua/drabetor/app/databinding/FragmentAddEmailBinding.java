/*
 * Binds the views of the fragment_add_email layout to typed fields, so a screen can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up every required child by id, fails on the first absent one, and passes them
 * all to the constructor. Only the root, the two buttons and the titled input are kept as fields.
 * The three guidelines and the title are checked for presence but not stored.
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

public final class FragmentAddEmailBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton accept;

    /**
     * Custom titled input layout from the app's design package, looked up under the input_number
     * id.
     */
    @NonNull
    public final TextInputLayoutWithTitle inputNumber;

    @NonNull
    public final MaterialButton later;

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
        // Returns the same ScrollView that bind cast the layout root to, so callers get the whole
        // layout tree.
        return rootView;
    }

    @NonNull
    public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container; use the three-argument overload when the parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater would
        // otherwise return the parent rather than the layout root, and bind needs the root; a
        // given parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_add_email, parent, false);
        // Attaching is done by hand here, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddEmailBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; when a lookup fails, the labelled block is left
        // and this value names the first missing view in the error.
        int id;
        missingId: {
            id = R.id.accept;
            // The result is cast straight away, so a view of another class under this id throws
            // ClassCastException before the null check is reached.
            MaterialButton accept = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (accept == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.input_number;
            TextInputLayoutWithTitle inputNumber = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
            if (inputNumber == null) {
                break missingId;
            }

            id = R.id.later;
            MaterialButton later = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (later == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root cast requires the layout's
            // top-level view to be a ScrollView.
            return new FragmentAddEmailBinding((ScrollView) rootView, accept, guideline, guideline2,
                    guideline3, inputNumber, later, title);
        }
        // For example, if the later button is missing, id is R.id.later here and the message ends
        // with the full resource name, of the form package:id/later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
