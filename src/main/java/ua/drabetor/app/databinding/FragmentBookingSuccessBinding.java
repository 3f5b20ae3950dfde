/*
 * Wraps the fragment_booking_success layout so a screen can reach its button through a typed
 * field. inflate creates the tree and hands the root to bind. bind requires the booking_success
 * button, the completed_icon image and the completed_title text before building the binding. Only
 * the button and the ScrollView root are stored.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class FragmentBookingSuccessBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton bookingSuccess;

    /**
     * completedIcon and completedTitle are accepted so bind can insist on their presence, but
     * nothing keeps a reference to them.
     */
    public FragmentBookingSuccessBinding(
        @NonNull final ScrollView rootView,
        @NonNull final MaterialButton bookingSuccess,
        @NonNull final AppCompatImageView completedIcon,
        @NonNull final MaterialTextView completedTitle
    ) {
        this.rootView = rootView;
        this.bookingSuccess = bookingSuccess;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the layout root, not the parent, is what bind receives; a true
        // attach flag then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_booking_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookingSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Three lookups in order; a missing booking_success stops the search before the icon or
        // title are checked.
        missingId: {
            id = R.id.booking_success;
            MaterialButton bookingSuccess = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (bookingSuccess == null) {
                break missingId;
            }

            id = R.id.completed_icon;
            AppCompatImageView completedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (completedIcon == null) {
                break missingId;
            }

            id = R.id.completed_title;
            MaterialTextView completedTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (completedTitle == null) {
                break missingId;
            }

            return new FragmentBookingSuccessBinding((ScrollView) rootView, bookingSuccess,
                    completedIcon, completedTitle);
        }
        // For example, without the icon, id still holds R.id.completed_icon and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
