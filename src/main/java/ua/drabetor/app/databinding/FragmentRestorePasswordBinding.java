package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the restore-password screen; only the root, the description and the send
 * button are kept as fields.
 */
public final class FragmentRestorePasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialTextView description;
    @NonNull
    public final MaterialButton sendSms;

    /**
     * The two extra text views are accepted so callers can pass every view, but they are dropped
     * and cannot be reached later.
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

}
