/*
 * Holds typed references into the fragment_add_phone_confirmation layout, built from a fresh
 * inflation or from an existing root passed to bind. bind resolves nine children in a fixed order
 * and aborts on the first absent one with a NullPointerException naming it. On success the
 * constructor keeps the root plus four interactive views: the accept, change_number and send_sms
 * buttons and the input_code field. The subtitle, title and three guidelines must be present but
 * are not exposed.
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
     * Parameter order follows bind's lookup order, not the field order: sendSms sits between
     * subtitle and title, so both lists must change together.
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

    @NonNull
    public static FragmentAddPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes are not turned into layout
        // params, because there is no container to generate them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; passing false keeps the returned view equal to the
        // layout root that bind expects.
        View root = inflater.inflate(R.layout.fragment_add_phone_confirmation, parent, false);
        // Manual attach; callers that pass true must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddPhoneConfirmationBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the failure path can report the exact id that was not
        // found.
        int id;
        missingId: {
            id = R.id.accept;
            MaterialButton accept = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (accept == null) {
                break missingId;
            }

            id = R.id.change_number;
            MaterialButton changeNumber = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (changeNumber == null) {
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

            id = R.id.input_code;
            TextInputLayoutWithTitle inputCode = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
            if (inputCode == null) {
                break missingId;
            }

            // subtitle is searched before send_sms, so when both are absent the error names
            // subtitle.
            id = R.id.subtitle;
            MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.send_sms;
            MaterialButton sendSms = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (sendSms == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeeded; the root must be a ScrollView for the
            // cast.
            return new FragmentAddPhoneConfirmationBinding((ScrollView) rootView, accept,
                    changeNumber, guideline, guideline2, guideline3, inputCode, subtitle, sendSms,
                    title);
        }
        // Builds the message from the resource name, for example one ending in id/input_code when
        // that field is missing, so the broken layout entry can be found by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
