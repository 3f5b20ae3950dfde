/*
 * Connects the fragment_restore_password layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up four required children by ID in a fixed order, either
 * building the binding or throwing a NullPointerException that names the first missing child. The
 * finished binding exposes the LinearLayout root, the description text and the sendSms button.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class FragmentRestorePasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialTextView description;
    @NonNull
    public final MaterialButton sendSms;

    /**
     * Parameters follow bind's lookup order. Of the four child views passed in, description and
     * sendSms are assigned to fields.
     */
    public FragmentRestorePasswordBinding(LinearLayout rootView, MaterialTextView view, MaterialTextView description,
            MaterialButton sendSms, MaterialTextView view1) {
        this.rootView = rootView;
        this.description = description;
        this.sendSms = sendSms;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Short form with no parent: the inflated root gets no layout params from a container and
     * stays detached.
     */
    @NonNull
    public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root rather than the parent,
        // which is what bind needs. parent still supplies the root's layout params, and attaching,
        // when asked for, is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_restore_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRestorePasswordBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so after a break it names the first child
        // that was not found.
        int id;
        // Any null lookup breaks out of this block to the throw at its end. Reaching the return
        // means all four views were found.
        missingId: {
            id = R.id.view;
            MaterialTextView view = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.description;
            MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.send_sms;
            MaterialButton sendSms = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (sendSms == null) {
                break missingId;
            }

            id = R.id.view1;
            MaterialTextView view1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentRestorePasswordBinding((LinearLayout) rootView, view, description,
                    sendSms, view1);
        }
        // Turns the numeric ID into its resource name, in the form package:id/entry. For example,
        // if only send_sms were absent, the first two lookups pass, id holds R.id.send_sms at the
        // break, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
